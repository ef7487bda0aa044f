/*
 * Extracts and creates zip archives. unzipNative runs the system unzip tool except on Windows,
 * where it falls back to unzipArchive, which walks the entries with Commons Compress and writes
 * each one through unzipEntry; zipArchiv builds an archive with the Ant Zip task.
 */
package com.solvato.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;
import org.apache.commons.compress.utils.IOUtils;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.Zip;

public class HC_Zip {

	private static Logger logger = Logger.getLogger(HC_Zip.class.getName());

	public static void unzipNative(File archive, File outputDir) throws Exception {
		if (HC_OS.isWindows()) {
			unzipArchive(archive, outputDir);
			return;
		}
		// inheritIO sends unzip's output to this process's console, -o overwrites existing files
		// without prompting, -q keeps it quiet, and waitFor blocks until the tool exits.
		int exitCode = new ProcessBuilder("unzip", "-o", "-q", archive.getAbsolutePath(), "-d", outputDir.getAbsolutePath()).inheritIO().start().waitFor();
		if (exitCode != 0)
			throw new Exception("unzip failed with exit code " + exitCode);
	}

	public static void unzipArchive(File archive, File outputDir) throws Exception {
		// The first failure is kept and rethrown only after the ZipFile is closed, so the archive
		// handle is released on error too.
		Exception ex = null;
		ZipFile zipfile = null;
		try {
			zipfile = new ZipFile(archive);
			Enumeration<ZipArchiveEntry> entries = zipfile.getEntriesInPhysicalOrder();
			if (entries==null)
				return;
			while (entries.hasMoreElements()) {
				ZipArchiveEntry entry = entries.nextElement();
				unzipEntry(zipfile, entry, outputDir);
			}
		} catch (Exception e) {
			ex = e;
		} finally {
			if (zipfile != null) {
				try {
					zipfile.close();
				} catch (IOException e) {
					logger.log(Level.WARNING, "", e);
				}
			}
		}
		if (ex != null) {
			throw ex;
		}
	}

	private static void unzipEntry(ZipFile zipfile, ZipArchiveEntry entry, File outputDir) throws IOException {
		// Rejects entries whose normalized path leaves outputDir, for example a name like ../x
		// that resolves into outputDir's parent.
		if (!new File(outputDir, entry.getName()).toPath().normalize().startsWith(outputDir.toPath().normalize()))
			throw new IOException("Entry outside the output directory: " + entry.getName());
		if (entry.isDirectory()) {
			File dir = new File(outputDir, entry.getName());
			dir.mkdirs();
			return;
		}

		File outputFile = new File(outputDir, entry.getName());
		// Parent folders are created for file entries too, since an archive may list files without
		// separate directory entries.
		if (!outputFile.getParentFile().exists()) {
			File dir = outputFile.getParentFile();
			dir.mkdirs();
		}

		BufferedInputStream inputStream = new BufferedInputStream(zipfile.getInputStream(entry));
		BufferedOutputStream outputStream = null;
		try {
			outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
			IOUtils.copy(inputStream, outputStream);
		} finally {
			if (outputStream != null) {
				outputStream.close();
			}
			if (inputStream != null) {
				inputStream.close();
			}
		}
	}

	public static void zipArchiv(File zipFile, File sourceDir) {
		Project p = new Project();
		p.setBaseDir(sourceDir);

		Zip zip = new Zip();
		zip.setBasedir(sourceDir);
		zip.setProject(p);
		// Every file below sourceDir is included at the maximum compression level 9, and the task
		// runs within the Project set above.
		zip.setIncludes("**/*");
		zip.setCompress(true);
		zip.setLevel(9);
		zip.setDestFile(zipFile);
		zip.execute();
	}

}
