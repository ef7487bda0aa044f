package com.solvato.util.collections;

/**
 * Search strings in an Set.
 *
 */
public abstract class FastStringSearch_AC {

	protected boolean ignoreCase;
	
	/**
	 * Default constructor. We have to know if we ignore case or not.
	 * @param ignoreCase true if search should be case insensitive
	 */
	public FastStringSearch_AC(boolean ignoreCase) {
		super();
		// Fixed for the object's lifetime; subclasses store data in the form this selects, so it
		// must not change after addData.
		this.ignoreCase = ignoreCase;
	}

	/**
	 * Creates a FastStringSearch instance depending on client parameters.
	 * @param ignoreCase true if search should be case insensitive
	 */
	public static FastStringSearch_AC createImpl(boolean ignoreCase) {
		// Always the hash-code variant, whatever ignoreCase is; the other subclasses are reached
		// only by direct construction.
		return new FastStringSearchHashCode(ignoreCase);
	}

	/**
	 * Adds a string to the set of allowed data.
	 * @param data the string
	 */
	abstract public void addData(String data);

	/**
	 * Does the set contain this string?
	 * @param data the string
	 * @return true if the string is part of the string data set
	 */
	abstract public boolean contains(String data);

}
