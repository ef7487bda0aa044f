/*
 * Before each test, a fresh archive is zipped from a folder holding a top-level file, a file two
 * directories deep and an empty directory. Both unzipArchive and unzipNative must restore the same
 * content, including the empty folder. A non-zip file must make each unzipper throw. An entry
 * named with ../ must be refused without creating anything outside the output folder.
 */
package com.solvato.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HC_ZipTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File archive;

	@Before
	public void zipFolder() throws Exception {
		File source = tmp.newFolder("source");
		Files.write(new File(source, "a.txt").toPath(), "alpha".getBytes("UTF-8"));
		new File(source, "sub/deeper").mkdirs();
		Files.write(new File(source, "sub/deeper/b.txt").toPath(), "beta".getBytes("UTF-8"));
		// The empty directory checks that directories without files survive the round trip.
		new File(source, "empty").mkdir();
		archive = new File(tmp.getRoot(), "source.zip");
		HC_Zip.zipArchiv(archive, source);
	}

	private static void assertUnzipped(File dir) throws Exception {
		assertEquals("alpha", new String(Files.readAllBytes(new File(dir, "a.txt").toPath()), "UTF-8"));
		assertEquals("beta", new String(Files.readAllBytes(new File(dir, "sub/deeper/b.txt").toPath()), "UTF-8"));
		assertTrue(new File(dir, "empty").isDirectory());
	}

	@Test
	public void archiveHoldsEveryFile() throws Exception {
		// Entry names are relative to the zipped folder and use forward slashes, so the folder's
		// own name is not a prefix.
		try (ZipFile zip = new ZipFile(archive)) {
			assertTrue(zip.getEntry("a.txt") != null);
			assertTrue(zip.getEntry("sub/deeper/b.txt") != null);
		}
	}

	@Test
	public void unzipsInJava() throws Exception {
		File out = tmp.newFolder("java");
		HC_Zip.unzipArchive(archive, out);
		assertUnzipped(out);
	}

	@Test
	public void unzipsWithSystemTool() throws Exception {
		File out = tmp.newFolder("native");
		HC_Zip.unzipNative(archive, out);
		assertUnzipped(out);
	}

	@Test
	public void brokenArchiveThrows() throws Exception {
		File broken = tmp.newFile("broken.zip");
		Files.write(broken.toPath(), "not a zip".getBytes("UTF-8"));
		// fail() throws AssertionError, an Error rather than an Exception, so the empty catch does
		// not swallow it.
		try {
			HC_Zip.unzipNative(broken, tmp.newFolder("n"));
			fail();
		} catch (Exception expected) {
		}
		try {
			HC_Zip.unzipArchive(broken, tmp.newFolder("j"));
			fail();
		} catch (Exception expected) {
		}
	}

	@Test
	public void entriesLeavingTheOutputFolderAreRefused() throws Exception {
		File parentEntry = new File(tmp.getRoot(), "parent.zip");
		// Writes the entry directly with ZipOutputStream to get a name that climbs out of the
		// target folder.
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(parentEntry))) {
			zip.putNextEntry(new ZipEntry("../outside.txt"));
			zip.write("gamma".getBytes("UTF-8"));
		}
		try {
			HC_Zip.unzipArchive(parentEntry, tmp.newFolder("out"));
			fail();
		} catch (Exception expected) {
		}
		// "out" sits in the temporary root, so ../outside.txt would have landed here if the entry
		// had been extracted.
		assertFalse(new File(tmp.getRoot(), "outside.txt").exists());
	}
}
