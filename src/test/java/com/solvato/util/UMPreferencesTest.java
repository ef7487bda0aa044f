/*
 * Exercises a UMPreferences subclass with one key, whose default is color=red, and which records
 * the key of each change it is told about. Export followed by import must bring back the exported
 * value over a later change. The user node is cleared after each test.
 */
package com.solvato.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.prefs.PreferenceChangeEvent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UMPreferencesTest {

	static class TestPreferences extends UMPreferences {
		/**
		 * Copy-on-write, because change events can be added from a thread other than the test's.
		 */
		final List<String> changedKeys = new CopyOnWriteArrayList<String>();

		@Override
		protected int getKeyCount() {
			return 1;
		}

		@Override
		protected void createDefaultPreferences() {
			userPrefs.put("color", "red");
		}

		@Override
		public void preferenceChange(PreferenceChangeEvent pce) {
			changedKeys.add(pce.getKey());
		}
	}

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final TestPreferences prefs = new TestPreferences();

	@After
	public void clear() throws Exception {
		prefs.getUserPrefs().clear();
	}

	@Test
	public void exportChangeImport() throws Exception {
		prefs.createDefaultPreferences();
		File file = new File(tmp.getRoot(), "prefs.xml");
		prefs.exportPreferences(file);
		prefs.getUserPrefs().put("color", "blue");
		prefs.importPreferences(file);
		assertEquals("red", prefs.getUserPrefs().get("color", null));
	}

	@Test
	public void listenersHearChanges() throws Exception {
		CountDownLatch heard = new CountDownLatch(1);
		// java.util.prefs delivers change events on a separate thread, so the test waits up to
		// five seconds on a latch.
		prefs.addPreferencesChangeListener(e -> heard.countDown());
		prefs.getUserPrefs().put("color", "green");
		assertTrue(heard.await(5, TimeUnit.SECONDS));

		// preferencesChanged must reach the preferenceChange override with the PREFERENCES_CHANGED
		// key.
		prefs.preferencesChanged();
		assertTrue(prefs.changedKeys.contains(UMPreferences.PREFERENCES_CHANGED));
	}
}
