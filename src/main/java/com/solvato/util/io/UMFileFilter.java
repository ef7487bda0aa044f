package com.solvato.util.io;

import java.io.FileFilter;

/**
 * Interface for filtering extensions.
 *
 */
public interface UMFileFilter extends FileFilter {

	String getExtension();

}
