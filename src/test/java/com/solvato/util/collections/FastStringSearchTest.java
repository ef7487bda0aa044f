/*
 * Runs one check over the factory result and three concrete FastStringSearch_AC implementations,
 * in both case modes. An added string must be found, a case-changed copy only when ignoring case,
 * and its prefix never, so matching is on whole strings.
 */
package com.solvato.util.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FastStringSearchTest {

	private static void assertSearch(FastStringSearch_AC search, boolean ignoreCase) {
		search.addData("Hello World");
		assertTrue(search.contains("Hello World"));
		assertEquals(ignoreCase, search.contains("hello WORLD"));
		assertFalse(search.contains("Hello"));
	}

	@Test
	public void everyImplementationInBothCaseModes() {
		for (boolean ignoreCase : new boolean[] { true, false }) {
			assertSearch(FastStringSearch_AC.createImpl(ignoreCase), ignoreCase);
			assertSearch(new FastStringSearchHashCode(ignoreCase), ignoreCase);
			assertSearch(new FastStringSearchLowerCase(ignoreCase), ignoreCase);
			assertSearch(new FastStringSearchApache(ignoreCase), ignoreCase);
		}
	}
}
