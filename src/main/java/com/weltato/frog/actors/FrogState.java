/*
 * Integer codes for frog and fly outcomes, including both kinds of wasp hit. The private
 * constructor leaves only the constants to use.
 */
package com.weltato.frog.actors;

/**
 * Events and game over causes reported by the frog and the flies.
 */
public final class FrogState {
	/** A fly left the screen uncaught */
	public static final int MISSED = 1;
	/** The frog missed the platform */
	public static final int FELL = 2;
	public static final int WASP_HIT = 3;
	public static final int DARK_WASP_HIT = 4;

	private FrogState() {
	}
}
