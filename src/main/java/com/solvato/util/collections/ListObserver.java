package com.solvato.util.collections;

import java.util.List;

/**
 * Observe a list. Called after the list has changed.
 *
 */
public interface ListObserver {

	/**
	 * This method is called after the list has changed. Please note that custom changes of a list wont fire this.
	 * 
	 * @param list the list instance, which has been changed.
	 */
	void listChanged(@SuppressWarnings("rawtypes") List list);
}
