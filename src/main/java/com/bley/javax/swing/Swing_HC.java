package com.bley.javax.swing;

import java.awt.Frame;

public class Swing_HC {

	/**
	 * @return the application's active frame, or null if there is none
	 */
	public static Frame getTopFrame() {
		for (Frame frame : Frame.getFrames()) {
			if (frame.isActive())
				return frame;
		}
		return null;
	}
}
