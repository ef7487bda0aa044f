package com.solvato.util.collections;

/**
 * A list which informs all listeners if the list has changed. 
 *
 */
public interface ObservableList {

	/**
	 * Add a list observer to this list.
	 * @param listObserver the observer to add
	 */
	void addListObserver(ListObserver listObserver);

	/**
	 * Remove the observer.
	 * @param listObserver the observer to remove
	 * @return true if the observer was listened.
	 */
	boolean removeListObserver(ListObserver listObserver);

	/**
	 * Call this method after an action has changed the list.
	 */
	void fireListChanged();

}
