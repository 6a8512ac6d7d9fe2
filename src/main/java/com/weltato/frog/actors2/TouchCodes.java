/*
 * Integer kind codes for spawned actors, running from 1 to 6 with no gaps. values() returns a new
 * array in that order on every call, so writing into one array never affects a later call.
 */
package com.weltato.frog.actors2;

/**
 * Kind codes of the spawned actors, 1-based.
 */
public final class TouchCodes {
    public static final int FLY = 1;
    public static final int GOLDEN_FLY = 2;
    public static final int ARMORED_FLY = 3;
    public static final int WASP = 4;
    public static final int DARK_WASP = 5;
    public static final int BIG_FLY = 6;

    private TouchCodes() {
    }

    /**
     * Every distinct code once.
     */
    public static int[] values() {
        return new int[] {FLY, GOLDEN_FLY, ARMORED_FLY, WASP, DARK_WASP, BIG_FLY};
    }
}
