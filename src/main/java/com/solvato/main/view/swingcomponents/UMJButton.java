/*
 * A JButton subclass that only passes the label text on.
 */
package com.solvato.main.view.swingcomponents;

import javax.swing.JButton;

public class UMJButton extends JButton {

	public UMJButton(String text) {
		super(text);
	}
}
