package com.bley.java.io;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileOperations_HC {

	/**
	 * @return the whole file as UTF-8 text, or null if the file doesn't exist
	 */
	public static String readTextFromFile(File file) throws IOException {
		if (!file.exists())
			return null;
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Writes the text as UTF-8, replacing the file.
	 * @return true once written
	 */
	public static boolean saveText(File file, String text) throws IOException {
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return true;
	}
}
