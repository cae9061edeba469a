/*
 * Defines fixed integer constants: NONE as 0 and four single-bit values (1, 2, 4, 8) that can be
 * OR-ed into a mask. The private constructor prevents any other instance.
 */
package com.galvevex;

public class Flags implements IntEnum {

	public static final Flags NONE = new Flags(0);

	public static final Flags BIT_1 = new Flags(1);
	public static final Flags BIT_2 = new Flags(2);
	public static final Flags BIT_4 = new Flags(4);
	public static final Flags BIT_8 = new Flags(8);

	private final int value;

	private Flags(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
