/*
 * Exposes three fixed integer constants, 0, 1 and 2, through IntEnum. The private constructor
 * limits instances to these three.
 */
package com.galvevex;

public class Grade implements IntEnum {

	public static final Grade FIRST = new Grade(0);

	public static final Grade SECOND = new Grade(1);

	public static final Grade THIRD = new Grade(2);

	private final int value;

	private Grade(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
