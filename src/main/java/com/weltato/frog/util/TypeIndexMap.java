/*
 * Fills the table once at class load, indexed by code minus one, and codes left unassigned stay 0.
 * Each entry has its own try, so a NoSuchFieldError for one constant leaves only that entry at 0.
 */
package com.weltato.frog.util;

import com.weltato.frog.actors2.TouchCodes;

// maps each type code to the case number used by EntityPool.recycle
final class TypeIndexMap {
	static final int[] ordinals;
	
	static {
		ordinals = new int[TouchCodes.values().length];
		try {
			ordinals[TouchCodes.GOLDEN_FLY - 1] = 1;
		}
		catch (NoSuchFieldError noSuchFieldError) {}
		try {
			ordinals[TouchCodes.ARMORED_FLY - 1] = 2;
		}
		catch (NoSuchFieldError noSuchFieldError2) {}
		try {
			ordinals[TouchCodes.WASP - 1] = 3;
		}
		catch (NoSuchFieldError noSuchFieldError3) {}
		try {
			ordinals[TouchCodes.DARK_WASP - 1] = 4;
		}
		catch (NoSuchFieldError noSuchFieldError4) {}
		try {
			// 5 has no case in recycle, so FLY actors fall to its default branch.
			ordinals[TouchCodes.FLY - 1] = 5;
		}
		catch (NoSuchFieldError noSuchFieldError5) {}
	}
}
