package com.solvato.util.io;

import com.solvato.util.HC_OS;

import java.io.File;
import java.net.URI;

/**
 * Special file which repairs the platform specific path and distinguish windows/linux.
 *
 */
public class UMFile extends File {

	public UMFile(String pathname) {
		super(cleanPath(pathname));
	}

	private static String cleanPath (String path) {
		if (path == null) {
			// Null passes through unchanged and File decides how to treat it.
			return path;
		}
		// UNC paths are left untouched on every platform.
		if (path.startsWith("\\\\")) { // windows UNC files can start with at least 2 backslashes
			return path;
		}
		// Doubled backslashes collapse to one; off Windows each backslash then becomes the
		// separator, so a\\b becomes a/b.
		path = path.replace("\\\\", "\\");
		if (!HC_OS.isWindows()) {
			path = path.replace("\\", File.separator);
		}
		return path;
	}
	
	public UMFile(String parent, String child) {
		super(cleanPath(parent), child);
	}

	/**
	 * The File and URI constructors skip cleaning.
	 */
	public UMFile(File parent, String child) {
		super(parent, child);
	}

	public UMFile(URI uri) {
		super(uri);
	}

	@Override
	public boolean exists() {
		if (this.getAbsoluteFile() != null) {
			return this.getAbsoluteFile().exists();
		} else {
			return super.exists();
		}
	}

}
