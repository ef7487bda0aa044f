/*
 * Drives XercesChecker against a temporary folder set as java.ext.dirs and inspects the Swing
 * dialog it shows. Matching is expected to ignore case and to descend into subfolders while
 * skipping other jars. Each match appears as a hyperlink holding its absolute path. With nothing
 * to search, or nothing matching, the checker must return without a visible dialog.
 */
package com.solvato.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.JDialog;

import org.jdesktop.swingx.JXHyperlink;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XercesCheckerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final Properties saved = (Properties) System.getProperties().clone();

	@After
	public void restore() {
		System.setProperties(saved);
	}

	/**
	 * Returns the first visible JDialog among the application's windows, or null.
	 */
	private static JDialog visibleDialog() {
		for (Window window : Window.getWindows()) {
			if (window instanceof JDialog && window.isVisible())
				return (JDialog) window;
		}
		return null;
	}

	/**
	 * Walks the component tree depth first, collecting hyperlink text; a hyperlink's own children
	 * are not searched.
	 */
	private static void collectLinks(Container container, Set<String> links) {
		for (Component c : container.getComponents()) {
			if (c instanceof JXHyperlink)
				links.add(((JXHyperlink) c).getText());
			else if (c instanceof Container)
				collectLinks((Container) c, links);
		}
	}

	@Test
	public void dialogListsEveryXercesJar() throws Exception {
		File upper = tmp.newFile("Xerces.JAR");
		tmp.newFolder("sub");
		File nested = tmp.newFile("sub/xerces.jar");
		tmp.newFile("other.jar");
		System.setProperty("java.ext.dirs", tmp.getRoot().getPath());

		// checkForXerces runs on its own thread so the test can find and close the dialog. The
		// loop polls every 100 ms for about ten seconds, and the thread must end once the dialog
		// is disposed.
		Thread checker = new Thread(XercesChecker::checkForXerces);
		checker.start();
		JDialog dialog = null;
		for (int i = 0; i < 100 && dialog == null; i++) {
			Thread.sleep(100);
			dialog = visibleDialog();
		}
		Set<String> links = new HashSet<String>();
		collectLinks(dialog.getContentPane(), links);
		Set<String> expected = new HashSet<String>();
		expected.add(upper.getAbsolutePath());
		expected.add(nested.getAbsolutePath());
		assertEquals(expected, links);

		dialog.dispose();
		checker.join(10000);
		assertFalse(checker.isAlive());
	}

	/**
	 * If either call waited on a dialog, the ten-second timeout would end the test.
	 */
	@Test(timeout = 10000)
	public void returnsWithoutDialogWhenNothingToSearch() throws Exception {
		System.clearProperty("java.ext.dirs");
		XercesChecker.main(new String[0]);
		assertNull(visibleDialog());

		tmp.newFile("other.jar");
		System.setProperty("java.ext.dirs", tmp.getRoot().getPath());
		XercesChecker.checkForXerces();
		assertNull(visibleDialog());
	}
}
