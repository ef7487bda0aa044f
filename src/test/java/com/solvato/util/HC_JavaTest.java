/*
 * Checks the Java version predicates against the running JVM and against faked java.version
 * values. JUnit builds a new instance per test, so each test restores its own snapshot of the
 * properties.
 */
package com.solvato.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import org.junit.After;
import org.junit.Test;

public class HC_JavaTest {

	private final Properties saved = (Properties) System.getProperties().clone();

	@After
	public void restore() {
		System.setProperties(saved);
	}

	@Test
	public void versionChecks() {
		assertTrue(HC_Java.isJava17OrHigher());
		assertTrue(HC_Java.isJava18OrHigher());

		// 1.7 passes the 1.7 check but fails 1.8; 1.6 fails both.
		System.setProperty("java.version", "1.7.0_80");
		assertTrue(HC_Java.isJava17OrHigher());
		assertFalse(HC_Java.isJava18OrHigher());

		System.setProperty("java.version", "1.6.0_45");
		assertFalse(HC_Java.isJava17OrHigher());
		assertFalse(HC_Java.isJava18OrHigher());
	}
}
