/*
 * Runs a task once after the given delay with a non-repeating Swing Timer, so the task executes on
 * the Swing event dispatch thread.
 */
package com.solvato.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public class HC_Threading {
	
	public static void executeAfterDelay(Runnable task, int delayInMS) {
		Timer t = new Timer(0, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent actionEvent) {
				task.run();
			}
		});
		t.setInitialDelay(delayInMS);
		t.setRepeats(false);
		t.start();
	}
	
}
