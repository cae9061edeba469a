/*
 * Exposes three fixed integer constants, 0 to 2, through IntEnum. The private constructor keeps
 * any other value from being created.
 */
package com.galvevex;

public class Level implements IntEnum {

	public static final Level LOW = new Level(0);
	public static final Level MEDIUM = new Level(1);
	public static final Level HIGH = new Level(2);

	private final int value;

	private Level(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
