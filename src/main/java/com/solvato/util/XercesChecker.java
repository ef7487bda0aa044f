/*
 * Recursively searches each directory named in the java.ext.dirs system property for files called
 * xerces.jar in any letter case and, if any turn up, shows their paths in a modal dialog. The
 * shared static filter is built once in the static initializer and used by checkForXerces, which
 * collects all matches before showMessage runs. If the property is unset, the default empty string
 * splits to one empty path, which does not exist, so nothing is scanned.
 */
package com.solvato.util;

import com.bley.javax.swing.Swing_HC;
import com.bley.nativeX.Native_HC;
import com.solvato.main.view.swingcomponents.UMBorderFactory;
import com.solvato.main.view.swingcomponents.UMJButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import net.miginfocom.swing.MigLayout;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.DirectoryFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.jdesktop.swingx.JXHyperlink;
import org.jdesktop.swingx.JXLabel;

public class XercesChecker {

	/**
	 * Matches on the file name alone, ignoring case; directories are walked by the separate
	 * directory filter.
	 */
	private static IOFileFilter xercesFileFilter = null;

	static {
		xercesFileFilter = new IOFileFilter() {
			
			@Override
			public boolean accept(File file) {
				String name = file.getName().toLowerCase();
				return name.equals("xerces.jar");
			}

			@Override
			public boolean accept(File file, String name) {
				return name.toLowerCase().equals("xerces.jar");
			}
		};
		
	}

	private Logger logger = Logger.getLogger(XercesChecker.class.getName());

	public static void checkForXerces() {

		// May hold several directories, separated by the platform path separator; unset since Java 9.
		String exts = System.getProperty("java.ext.dirs", "");

		boolean xercesFound = false;
		ArrayList<File> xercesFiles = new ArrayList<File>();
		
		// get a list of all extension directories
		String[] extDirs = exts.split(File.pathSeparator);
		for (String extDir : extDirs) {
			File extDirFile = new File(extDir);
			if (extDirFile.exists()) {
				// DirectoryFileFilter.DIRECTORY makes listFiles descend into every subdirectory,
				// so nested copies are found too.
				Collection coll = FileUtils.listFiles(extDirFile, xercesFileFilter, DirectoryFileFilter.DIRECTORY);
				if (!coll.isEmpty()) {
					xercesFound = true;
				}
				Iterator<File> it = coll.iterator();
				while (it.hasNext()) {
					File xercesFile = it.next();
					xercesFiles.add(xercesFile);
				}
			}
		}
		if (xercesFound) {
			showMessage(xercesFiles);
		}
	}

	public static void showMessage(ArrayList<File> files) {
		
		final JDialog dialog = new JDialog(Swing_HC.getTopFrame());
		// Being modal, setVisible blocks the caller until the dialog is disposed.
		dialog.setModal(true);
		dialog.setSize(800, 600);
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		JPanel panel = new JPanel();

		JXLabel l_hint = new JXLabel("SolvaTo can't start. Please delete the following corrupt files and restart SolvaTo.");
		l_hint.setLineWrap(true);
		l_hint.setMaxLineSpan(500);
		l_hint.setFont(UIManager.getFont("Label.font").deriveFont(16f));
		UMJButton b_close = new UMJButton("Close SolvaTo");

		b_close.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				dialog.dispose();
				// The button is the dialog's only way to continue, and it ends the JVM.
				System.exit(0);
			}
		});

		panel.setLayout(new MigLayout("", "[grow,fill]", ""));
		panel.setBorder(UMBorderFactory.createTitledBorder(" ", panel));

		panel.add(l_hint, "gapbottom 20, w 300:400:,grow");

		for (File file : files) {
			final JXHyperlink fileLink = new JXHyperlink();

			// No action command is set, so getActionCommand falls back to the button text, which
			// is the file's absolute path set below.
			fileLink.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					String file = fileLink.getActionCommand();
					Native_HC.openFileInExplorer(new File(file));
				}
			});
			
			fileLink.setText(file.getAbsolutePath());
			panel.add(fileLink, "newline");
		}

		panel.add(b_close, "grow 0,newline, gaptop 20");

		dialog.add(panel);

		// pack resizes the dialog to its preferred size, replacing the earlier 800 by 600.
		dialog.pack();
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
	}

	/**
	 * Runs the scan on its own, showing the dialog only if a match exists.
	 */
	public static void main(String[] args) {
		checkForXerces();
	}

}
