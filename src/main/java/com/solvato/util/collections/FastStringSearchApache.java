/*
 * Keeps added strings in a sorted set; exact lookups use the set directly, while case-insensitive
 * lookups test every element with equalsIgnoreCase.
 */
package com.solvato.util.collections;

import java.util.TreeSet;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Predicate;

public class FastStringSearchApache extends FastStringSearch_AC {

	private TreeSet<String> data = new TreeSet<String>();

	public FastStringSearchApache(boolean ignoreCase) {
		super(ignoreCase);
	}

	@Override
	public void addData(String data) {
		// Stored unchanged whatever ignoreCase says; case only matters at lookup.
		this.data.add(data);
	}

	@Override
	public boolean contains(final String data) {
		if (ignoreCase) {
			Predicate p = new Predicate() {

				@Override
				public boolean evaluate(Object o) {
					if (o instanceof String) {
						return ((String) o).equalsIgnoreCase(data);
					} else {
						return false;
					}
				}
			};
			return CollectionUtils.exists(this.data, p);
		} else {
			return this.data.contains(data);
		}
	}

}
