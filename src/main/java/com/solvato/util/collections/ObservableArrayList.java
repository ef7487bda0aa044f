/*
 * An ArrayList whose mutators notify nobody; callers must call fireListChanged after changing it,
 * which passes this list to each observer in registration order.
 */
package com.solvato.util.collections;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Base wrapper list class, which inform all listeners if the list has changed. 
 *
 */
public class ObservableArrayList<E> extends ArrayList<E> implements ObservableList {

	private ArrayList<ListObserver> listeners;
	
	public ObservableArrayList(int initialCapacity) {
		super(initialCapacity);
	}

	public ObservableArrayList() {
		super();
	}

	public ObservableArrayList(Collection<? extends E> c) {
		super(c);
	}

	@Override
	public void addListObserver(ListObserver listObserver) {
		// Created on first registration; fire and remove treat a null list as empty.
		if (listeners == null) {
			listeners = new ArrayList<ListObserver>();
		}
		listeners.add(listObserver);
	}

	@Override
	public void fireListChanged() {
		if (listeners == null) {
			return;
		}
		for (ListObserver observer : listeners) {
			observer.listChanged(this);
		}
	}

	@Override
	public boolean removeListObserver(ListObserver listObserver) {
		if (listeners == null) {
			return false;
		}
		// Removes one occurrence, so an observer added twice is still notified once.
		return listeners.remove(listObserver);
	}

}
