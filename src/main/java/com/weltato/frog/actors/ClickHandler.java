package com.weltato.frog.actors;

/**
 * Called on release inside a LinkButton that has the press effect.
 */
public interface ClickHandler {
	/** Call actions after button has been clicked */
	void onClick();
}
