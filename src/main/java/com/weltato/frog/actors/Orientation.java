/*
 * Integer codes for items. The private constructor leaves only the constants.
 */
package com.weltato.frog.actors;

/**
 * Items a golden fly drops when caught.
 */
public final class Orientation {
	public static final int BOMB = 1;
	public static final int LIFEBUOY = 2;

	private Orientation() {
	}
}
