/*
 * Two fixed integer constants, OFF as 0 and ON as 1. The private constructor limits instances to
 * these two.
 */
package com.galvevex;

public class Toggle implements IntEnum {

	public static final Toggle OFF = new Toggle(0);

	public static final Toggle ON = new Toggle(1);

	private final int value;

	private Toggle(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
