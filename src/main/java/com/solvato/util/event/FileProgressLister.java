package com.solvato.util.event;

import java.io.File;

/**
 * Listener for progression of file actions like copy and move.
 *
 */
public interface FileProgressLister {

	void progressStarted(File file, boolean indeterminate);

	void progressUpdated (File file, double percent);

	void progressFinished(File file);
	
}
