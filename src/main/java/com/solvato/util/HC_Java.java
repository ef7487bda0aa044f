/*
 * Decides minimum Java versions by rejecting a few legacy "1.x" prefixes of the java.version
 * property; a null value fails, and any other value, such as "11.0.2", passes.
 */
package com.solvato.util;

public class HC_Java {

	public static boolean isJava17OrHigher() {
		String version = System.getProperty("java.version");
		if (version == null)
			return false;
		if (version.startsWith("1.5"))
			return false;
		if (version.startsWith("1.6"))
			return false;
		return true;
	}
	
	public static boolean isJava18OrHigher() {
		String version = System.getProperty("java.version");
		if (version == null)
			return false;
		if (version.startsWith("1.5"))
			return false;
		if (version.startsWith("1.6"))
			return false;
		if (version.startsWith("1.7"))
			return false;
		return true;
	}
}
