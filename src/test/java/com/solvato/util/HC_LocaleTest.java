/*
 * Checks that the 12-hour time flag follows user.language and user.country: it is true for en/US
 * and false for de/DE. The properties are restored from a per-test snapshot afterwards.
 */
package com.solvato.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import org.junit.After;
import org.junit.Test;

public class HC_LocaleTest {

	private final Properties saved = (Properties) System.getProperties().clone();

	@After
	public void restore() {
		System.setProperties(saved);
	}

	@Test
	public void twelveHourModeFollowsLocale() {
		System.setProperty("user.language", "en");
		System.setProperty("user.country", "US");
		assertTrue(HC_Locale.isShowTimeIn12HoursMode());

		System.setProperty("user.language", "de");
		System.setProperty("user.country", "DE");
		assertFalse(HC_Locale.isShowTimeIn12HoursMode());
	}
}
