package com.solvato.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.InvalidPreferencesFormatException;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;
import java.util.prefs.Preferences;

/**
 * Abstract base class for preference objects, like the user preferences.
 * Implements preference change (JTable and JSlider implement a similar interface like the Swing model interfaces).
 * 
 */
public abstract class UMPreferences implements PreferenceChangeListener {

	protected Logger logger = Logger.getLogger(this.getClass().getName());

	protected Preferences	userPrefs;
	
	/**
	 * getKeyCount runs during super construction, so implementations must not rely on subclass
	 * fields, which are still unset here.
	 */
	protected UMPreferences() {
		// The node follows the package of the concrete subclass, so subclasses in one package
		// share one node and its keys.
		userPrefs = Preferences.userNodeForPackage(this.getClass());
		
		// listen on changes
		userPrefs.addPreferenceChangeListener(this);

		// check size, only logged if it differs
		int keys = 0;
		try {
			keys = userPrefs.keys().length;
		} catch (BackingStoreException e) {
			// On failure keys stays 0, so the mismatch is logged unless getKeyCount also returns
			// 0.
			logger.log(Level.WARNING, "", e);
		}
		if(keys != getKeyCount()) {
			logger.info("Different key size...");
		}
	}
	
	/**
	 * Used for check if the size has been changed.
	 * @return the number of preference elements for this class
	 */
	abstract protected int getKeyCount ();
	
	/**
	 * Stores the default values, if the preference file not exists or is corrupt.
	 * 
	 */
	abstract protected void createDefaultPreferences ();
	
	/**
	 * @return the internal preferences object, for direct access
	 */
	public Preferences getUserPrefs() {
		return userPrefs;
	}

	@Override
	abstract public void preferenceChange(PreferenceChangeEvent pce);

	/**
	 * Similar to TableModelListener and SwingChangeListener we define our own PreferencesListener
	 * @param preferenceChangeListener the listener who wants to be informed about preference changes
	 */
	public void addPreferencesChangeListener (PreferenceChangeListener preferenceChangeListener) {
		userPrefs.addPreferenceChangeListener(preferenceChangeListener);
	}
	
	/**
	 * Export preferences to a XML file
	 * @param file the XML file
	 */
	public void exportPreferences(File file) {
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Failures are only logged; the caller cannot tell whether the file was written.
			userPrefs.exportNode(out);
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		} catch (BackingStoreException e) {
			logger.log(Level.WARNING, "", e);
		}
	}

	/**
	 * Change to given preferences in XML file. Overwrite preference values, add new values, etc.
	 * 
	 * @param file the XML file
	 */
	public void importPreferences(File file) {
		try (FileInputStream in = new FileInputStream(file)) {
			// Imports into whichever nodes the XML names, not necessarily userPrefs; failures are
			// only logged and the caller is not told.
			Preferences.importPreferences(in);
		} catch (FileNotFoundException e) {
			logger.log(Level.WARNING, "", e);
		} catch (InvalidPreferencesFormatException e) {
			logger.log(Level.WARNING, "", e);
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		}
	}
	
	/**
	 * Call this method, if you can make use of preference changes. This fires a dull PreferenceChangeEvent.
	 */
	public void preferencesChanged () {
		// Calls only this object's handler directly; listeners added with
		// addPreferencesChangeListener receive nothing from this call.
		preferenceChange(new PreferenceChangeEvent(userPrefs, PREFERENCES_CHANGED, "true"));
	}
	
	public static final String PREFERENCES_CHANGED = "preferences_changed";

}
