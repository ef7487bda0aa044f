/*
 * Checks loading a properties file into the system properties, the case-sensitivity probe and
 * memory usage, and that loading a missing native library throws UnsatisfiedLinkError.
 */
package com.solvato.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HC_SystemTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final Properties saved = (Properties) System.getProperties().clone();

	@After
	public void restore() {
		System.setProperties(saved);
	}

	@Test
	public void loadsPropertiesFile() throws Exception {
		File file = tmp.newFile("system.properties");
		Files.write(file.toPath(), "solvato.test.key=value\n".getBytes("ISO-8859-1"));
		HC_System.loadProperties(file);
		assertEquals("value", System.getProperty("solvato.test.key"));

		// A null file or a missing file must leave the property count unchanged; a throw here
		// would error the test.
		int count = System.getProperties().size();
		HC_System.loadProperties(null);
		HC_System.loadProperties(new File(tmp.getRoot(), "missing.properties"));
		assertEquals(count, System.getProperties().size());
	}

	@Test
	public void fileSystemIsCaseSensitive() throws Exception {
		// Expects the host file system to be case-sensitive.
		assertTrue(HC_System.isFileSystemCaseSensitive());
	}

	@Test(expected = UnsatisfiedLinkError.class)
	public void memoryUsageAndMissingLibrary() {
		// This assert must pass first, because an AssertionError here is not the expected error
		// and would fail the test.
		assertTrue(HC_System.getMemoryUsage() > 0);
		HC_System.loadLibrary("solvato-no-such-library");
	}
}
