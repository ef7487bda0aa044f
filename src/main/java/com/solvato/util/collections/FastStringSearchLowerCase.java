package com.solvato.util.collections;

import java.util.TreeSet;

/**
 * Search Strings in an Set based on the lowercase representation of the string.
 *
 */
public class FastStringSearchLowerCase extends FastStringSearch_AC {

	private TreeSet<String> data = new TreeSet<String>();

	public FastStringSearchLowerCase(boolean ignoreCase) {
		super(ignoreCase);
	}

	@Override
	public void addData(String data) {
		if (ignoreCase) {
			// With ignoreCase the original case is dropped; contains lowercases its argument the
			// same way so lookups still match.
			this.data.add(data.toLowerCase());
		} else {
			this.data.add(data);
		}
	}

	@Override
	public boolean contains(String data) {
		if (ignoreCase) {
			return this.data.contains(data.toLowerCase());
		} else {
			return this.data.contains(data);
		}
	}

}
