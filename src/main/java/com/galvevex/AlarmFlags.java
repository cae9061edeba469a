/*
 * Holds one process-wide mutable flag, editorShown, starting false.
 */
package com.galvevex;

public class AlarmFlags {

	public static boolean editorShown = false;
}
