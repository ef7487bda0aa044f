/*
 * Stores only hash codes of added strings, lowercased first when ignoring case, so contains
 * matches any string with an equal hash, for example "Aa" and "BB".
 */
package com.solvato.util.collections;

import java.util.TreeSet;

/**
 * Search Strings in an Set based on the hashCode() of the string.
 *
 */
public class FastStringSearchHashCode extends FastStringSearch_AC {

	private TreeSet<Integer> data = new TreeSet<Integer>();

	public FastStringSearchHashCode(boolean ignoreCase) {
		super(ignoreCase);
	}

	@Override
	public void addData(String data) {
		if (ignoreCase) {
			this.data.add(data.toLowerCase().hashCode());
		} else {
			this.data.add(data.hashCode());
		}
	}

	@Override
	public boolean contains(String data) {
		if (ignoreCase) {
			return this.data.contains(data.toLowerCase().hashCode());
		} else {
			return this.data.contains(data.hashCode());
		}
	}

}
