/*
 * Checks that fireListChanged hands the list itself to each registered ListObserver, that removal
 * reports whether the observer was registered, and that firing with no observers does nothing
 * harmful.
 */
package com.solvato.util.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ObservableArrayListTest {

	@Test
	public void observersGetTheList() {
		ObservableArrayList<String> list = new ObservableArrayList<String>();
		// Each lambda is a new instance, so removing a fresh one finds nothing; removal needs the
		// same reference, as kept in firstObserver.
		assertFalse(list.removeListObserver(l -> { }));
		list.fireListChanged();

		List<List<?>> first = new ArrayList<List<?>>();
		List<List<?>> second = new ArrayList<List<?>>();
		ListObserver firstObserver = first::add;
		list.addListObserver(firstObserver);
		list.addListObserver(second::add);
		list.add("a");
		list.fireListChanged();
		assertEquals(1, first.size());
		assertSame(list, second.get(0));

		assertTrue(list.removeListObserver(firstObserver));
		assertFalse(list.removeListObserver(l -> { }));
		list.fireListChanged();
		assertEquals(1, first.size());
		assertEquals(2, second.size());
	}
}
