/*
 * Opens the platform's file manager on a file, choosing the command by HC_OS: Explorer with the
 * file selected on Windows, open -R on macOS, and otherwise xdg-open on the parent folder. A
 * failed launch is logged as a warning, not thrown.
 */
package com.bley.nativeX;

import com.solvato.util.HC_OS;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Native_HC {

	private static Logger logger = Logger.getLogger(Native_HC.class.getName());

	/**
	 * Shows the file in the platform's file manager; doesn't wait for it.
	 */
	public static void openFileInExplorer(File file) {
		String path = file.getAbsolutePath();
		ProcessBuilder pb;
		if (HC_OS.isWindows())
			pb = new ProcessBuilder("explorer", "/select," + path);
		else if (HC_OS.isMacOSX())
			pb = new ProcessBuilder("open", "-R", path);
		else
			pb = new ProcessBuilder("xdg-open", file.getAbsoluteFile().getParent());
		try {
			pb.inheritIO().start();
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		}
	}
}
