/*
 * Small system helpers: reports heap in use, merges a properties file into the system properties,
 * loads a native library, and tests whether the temp directory's file system is case sensitive.
 */
package com.solvato.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.MemoryMXBean;
import java.util.Properties;

public class HC_System {

	private static MemoryMXBean memoryMXBean = null;
	private static Runtime runtime = null;

	/**
	 * Returns the amount of currently used memory in bytes.
	 */
	public static long getMemoryUsage() {
		if (runtime == null)
			runtime = Runtime.getRuntime();
		return (runtime.totalMemory() - runtime.freeMemory());
	}

	/**
	 * Null or missing files are ignored; read errors are printed rather than thrown, and loaded
	 * keys overwrite system properties of the same name.
	 */
	public static void loadProperties(File propIniFile) {
		if (propIniFile == null)
			return;
		if (!propIniFile.exists())
			return;

		InputStream configIS = null;
		try {
			configIS = new FileInputStream(propIniFile);
			if (configIS != null) {
				Properties p = new Properties();
				try {
					p.load(configIS);
					System.getProperties().putAll(p);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (configIS != null) {
				try {
					configIS.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void loadLibrary(String libname) {
		System.loadLibrary(libname);
	}

	public static boolean isFileSystemCaseSensitive() throws Exception {
		File f1 = null;
		File f2 = null;
		boolean caseSensitive = false;
		try {
			File tmpDir = new File(System.getProperty("java.io.tmpdir"));
			long id = System.currentTimeMillis();

			f1 = new File(tmpDir, "solvato" + id);
			// The two names differ only in the case of the first letter; the timestamp avoids
			// clashing with leftover files.
			f2 = new File(tmpDir, "Solvato" + id);
			boolean succ = f1.createNewFile();
			if (!succ) {
				throw new Exception("Couldn't check if filesystem is case sensitive. Error: Couldn't create temp file");
			}
			// On a case-insensitive file system this name refers to the file just created, so
			// createNewFile returns false.
			caseSensitive = f2.createNewFile();
		} catch (IOException e) {
			throw new Exception("Couldn't check if filesystem is case sensitive", e);
		} finally {
			// Both files are deleted however the probe ends.
			if (f1 != null) {
				f1.delete();
			}
			if (f2 != null) {
				f2.delete();
			}
		}
		return caseSensitive;
	}
}
