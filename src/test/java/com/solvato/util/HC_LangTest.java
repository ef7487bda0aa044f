/*
 * Checks size and duration formatting: 1536 bytes gives "1.5 KB", 65 s gives minutes and seconds,
 * 3723 s adds an hours field, and 500 ms still shows "00:01".
 */
package com.solvato.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HC_LangTest {

	@Test
	public void formatsSizes() {
		assertEquals("512.0 bytes", HC_Lang.formatBytes(512));
		assertEquals("1.5 KB", HC_Lang.formatBytes(1536));
		assertEquals("5.0 MB", HC_Lang.formatBytesAsMB(5 * 1024 * 1024));
	}

	@Test
	public void formatsDurations() {
		assertEquals("01:05", HC_Lang.formatDuration(65000));
		assertEquals("01:02:03", HC_Lang.formatDuration(3723000));
		assertEquals("00:01", HC_Lang.formatDuration(500));
	}
}
