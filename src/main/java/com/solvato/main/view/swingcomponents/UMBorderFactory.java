package com.solvato.main.view.swingcomponents;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class UMBorderFactory {

	/**
	 * @return a titled border with the given title, in the panel's font
	 */
	public static Border createTitledBorder(String title, JPanel panel) {
		return BorderFactory.createTitledBorder(null, title, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, panel.getFont());
	}
}
