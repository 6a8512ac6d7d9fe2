package com.weltato.frog.actors;

/**
 * The on value passed is the state after the change.
 */
public interface ToggleListener {
	/**
	 * Called after button state changed (depending if it was pressed or not)
	 */
	void onChanged(boolean on);
}
