package com.weltato.frog.actors2;

/**
 * Kind codes of the spawned actors, 1-based. The pool, the scoring and the popups name the same
 * kind under several names.
 */
public final class TouchCodes {
    public static final int FLY = 1;
    public static final int BLOCK = FLY;
    public static final int GOLDEN_FLY = 2;
    public static final int COIN = GOLDEN_FLY;
    public static final int ARMORED_FLY = 3;
    public static final int POWER_UP = ARMORED_FLY;
    public static final int PICKUP = ARMORED_FLY;
    public static final int WASP = 4;
    public static final int LEFT_SHOT = WASP;
    public static final int DARK_WASP = 5;
    public static final int RIGHT_SHOT = DARK_WASP;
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
