/*
 * Tests HC_OS detection two ways: through setFakeOS, and through faked os.name, os.arch,
 * os.version, http.agent and java.vm.name properties. After each test the properties are restored
 * and the fake OS is cleared, so no state carries into the next test.
 */
package com.solvato.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import org.junit.After;
import org.junit.Test;

public class HC_OSTest {

	private final Properties saved = (Properties) System.getProperties().clone();

	@After
	public void restore() {
		System.setProperties(saved);
		HC_OS.setFakeOS(null);
	}

	@Test
	public void fakeOSAnswersOnlyItsOwnCheck() {
		// Loops over every int from OS_WIN to OS_IOS; each predicate may be true only when its
		// constant equals the faked value.
		for (int os = HC_OS.OS_WIN; os <= HC_OS.OS_IOS; os++) {
			HC_OS.setFakeOS(os);
			assertEquals(os == HC_OS.OS_WIN, HC_OS.isWindows());
			assertEquals(os == HC_OS.OS_MAC, HC_OS.isMacOSX());
			assertEquals(os == HC_OS.OS_LINUX, HC_OS.isLinux());
			assertEquals(os == HC_OS.OS_ANDROID, HC_OS.isAndroid());
			assertEquals(os == HC_OS.OS_IOS, HC_OS.isIOS());
		}
	}

	@Test
	public void detectsFromSystemProperties() {
		// Expects the host to be Linux and not Android.
		assertTrue(HC_OS.isLinux());
		assertFalse(HC_OS.isAndroid());

		// An Android http.agent makes isAndroid true, but once os.name says Windows, isAndroid is
		// false even though the agent is still set.
		System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 9)");
		assertTrue(HC_OS.isAndroid());
		System.setProperty("os.name", "Windows 10");
		assertTrue(HC_OS.isWindows());
		assertFalse(HC_OS.isAndroid());
		// Darwin counts as Mac OS X; an os.name of iOS counts as iOS and not as Mac.
		System.setProperty("os.name", "Darwin");
		assertTrue(HC_OS.isMacOSX());
		System.setProperty("os.name", "iOS");
		assertTrue(HC_OS.isIOS());
		assertFalse(HC_OS.isMacOSX());

		System.setProperty("os.arch", "arm64");
		assertTrue(HC_OS.isARM());
		System.setProperty("os.arch", "amd64");
		assertFalse(HC_OS.isARM());

		System.setProperty("java.vm.name", "Dalvik");
		assertTrue(HC_OS.isDalvikVM());
		assertFalse(HC_OS.isRoboVM());
		System.setProperty("java.vm.name", "RoboVM");
		assertTrue(HC_OS.isRoboVM());
	}

	@Test
	public void macVersionChecks() {
		// Version parts are compared in order: 10.10.2 is at least 10.9 and 10.10.2 but not
		// 10.10.3 or 10.11.
		HC_OS.setFakeOS(HC_OS.OS_MAC);
		System.setProperty("os.version", "10.10.2");
		assertTrue(HC_OS.isMacOSXHigherOrEqual(10, 9));
		assertTrue(HC_OS.isMacOSXHigherOrEqual(10, 10, 2));
		assertFalse(HC_OS.isMacOSXHigherOrEqual(10, 10, 3));
		assertFalse(HC_OS.isMacOSXHigherOrEqual(10, 11));
		assertTrue(HC_OS.isMacOSXEquals(10, 10, 2));
		assertTrue(HC_OS.isMacOSX1010OrHigher());
		assertFalse(HC_OS.isMacOSX1011OrHigher());
		assertTrue(HC_OS.isMacOSX1010());
		// versionCompare accepts "11.0" as at least 10.15.0 but rejects a bare "11".
		assertTrue(HC_OS.versionCompare("11.0", 10, 15, 0, false));
		assertFalse(HC_OS.versionCompare("11", 10, 15, 0, false));

		System.setProperty("os.version", "10.10");
		assertTrue(HC_OS.isMacOSX1010());
		assertTrue(HC_OS.isMacOSXEquals("10.10"));
		assertFalse(HC_OS.isMacOSXEquals("10.9"));
		assertTrue(HC_OS.isMacOSXHigherOrEqual("10.9"));
		assertFalse(HC_OS.isMacOSXHigherOrEqual("10.11"));
		System.setProperty("os.version", "11.0");
		assertTrue(HC_OS.isMacOSXHigherOrEqual("10.10"));

		// With the fake OS set to Linux, the Mac checks fail whatever os.version holds.
		HC_OS.setFakeOS(HC_OS.OS_LINUX);
		assertFalse(HC_OS.isMacOSXHigherOrEqual(10, 9));
	}

	@Test
	public void macVersionNumberComesFromSwVers() {
		assertEquals("", HC_OS.getMacOsVersionNumber());
		// Faking Mac changes the answer to the fixed value 10.15.7.
		HC_OS.setFakeOS(HC_OS.OS_MAC);
		assertEquals("10.15.7", HC_OS.getMacOsVersionNumber());
	}

	@Test
	public void iOS7OrHigher() {
		// 7.0.3, 7.1 and 8.1.2 pass and 6.1 fails; a faked Linux fails whatever the version.
		HC_OS.setFakeOS(HC_OS.OS_IOS);
		System.setProperty("os.version", "7.1");
		assertTrue(HC_OS.isIOS7OrHigher());
		System.setProperty("os.version", "6.1");
		assertFalse(HC_OS.isIOS7OrHigher());
		System.setProperty("os.version", "7.0.3");
		assertTrue(HC_OS.isIOS7OrHigher());
		System.setProperty("os.version", "8.1.2");
		assertTrue(HC_OS.isIOS7OrHigher());

		HC_OS.setFakeOS(HC_OS.OS_LINUX);
		assertFalse(HC_OS.isIOS7OrHigher());
	}
}
