/*
 * Checks UMFile path cleanup: backslashes and doubled separators become single slashes, and a
 * leading double-backslash network prefix is kept. On a faked Windows, a doubled backslash
 * collapses to one backslash instead. exists is checked against the temp directory and a missing
 * name.
 */
package com.solvato.util.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvato.util.HC_OS;

import org.junit.After;
import org.junit.Test;

public class UMFileTest {

	@After
	public void restore() {
		HC_OS.setFakeOS(null);
	}

	@Test
	public void cleansPaths() {
		assertEquals("a/b/c.txt", new UMFile("a\\\\b\\c.txt").getPath());
		assertEquals("\\\\server\\share", new UMFile("\\\\server\\share").getPath());
		assertEquals("a/b/c.txt", new UMFile("a\\b", "c.txt").getPath());

		HC_OS.setFakeOS(HC_OS.OS_WIN);
		assertEquals("a\\b", new UMFile("a\\\\b").getPath());
	}

	@Test
	public void exists() {
		assertTrue(new UMFile(System.getProperty("java.io.tmpdir")).exists());
		assertFalse(new UMFile("solvato-no-such-file").exists());
	}
}
