/*
 * Formats byte counts and durations as short readable strings, sharing one DecimalFormat with the
 * pattern 0.0.
 */
package com.solvato.util;

import java.text.DecimalFormat;

public class HC_Lang {

	private static DecimalFormat fileSizeFormat = null;
	static {
		fileSizeFormat = new DecimalFormat("0.0");
		fileSizeFormat.setDecimalSeparatorAlwaysShown(true);
	}

	public static String formatBytesAsMB(long bytes) {
		return fileSizeFormat.format(bytes / 1024D / 1024D) + " MB";
	}
	
	public static String formatBytes(double bytes) {
		double b = bytes;
		String[] formats = {"bytes", "KB", "MB", "GB", "TB"};
		for (int i = 0; i < formats.length; i++) {
			if (b < 1024D)
				return fileSizeFormat.format(b) + " " + formats[i];
			// Each pass divides by 1024 and moves up one unit, so 1536 gives "1.5 KB"; values past
			// TB fall through to the raw number.
			b /= 1024D;
		}
		return bytes + "";
	}

	public static String formatDuration(long milliseconds) {
		// Adding 500 rounds to the nearest second: 1499 ms gives 1, 1500 ms gives 2.
		int seconds = (int) ((milliseconds + 500) / 1000);
		int minutes = (seconds / 60);
		int hours = minutes / 60;

		if (hours > 0)
			return String.format("%02d:%02d:%02d", hours, minutes % 60, seconds % 60);
		else
			return String.format("%02d:%02d", minutes % 60, seconds % 60);
	}
		
}
