package com.solvato.util;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class HC_Locale {

	/**
	 * Return true if System is in 12 Hour Mode, else 24 Hour Mode.
	 */
	public static boolean isShowTimeIn12HoursMode() {		
		Locale loc = new Locale(System.getProperty("user.language", Locale.getDefault().getLanguage()), System.getProperty("user.country", Locale.getDefault().getCountry()));
		DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT, loc);
		String date = df.format(new Date());
		return date.contains("PM") || date.contains("AM");
	}

}
