package com.galvevex;

import java.util.Comparator;

/**
 * Orders strings holding integers by their numeric value.
 */
final class NumericStringComparator implements Comparator {

	/**
	 * Compares two numeric strings by their integer values.
	 */
	public int compareNumeric(String obj1, String obj2) {
		// Throws NumberFormatException if either string is not an integer.
		return Integer.compare(Integer.parseInt(obj1), Integer.parseInt(obj2));
	}

	@Override
	public int compare(Object obj1, Object obj2) {
		// A raw Comparator, so non-String arguments throw ClassCastException.
		return compareNumeric((String) obj1, (String) obj2);
	}
}
