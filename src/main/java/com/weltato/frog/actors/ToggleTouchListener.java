/*
 * Flips a ToggleButton's on flag when a touch is released over it and reports the new state to its
 * listener.
 */
package com.weltato.frog.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class ToggleTouchListener extends ActorGestureListener {
	final ToggleButton button;

	ToggleTouchListener(final ToggleButton button) {
		this.button = button;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button1) {
		// A release outside the button's hit area leaves its state unchanged.
		Actor hit = button.hit(x, y, button.isTouchable());

		if (hit != null) {
			// The flag flips first, so the listener gets the new state.
			button.on = !button.on;
			if (button.listener != null) button.listener.onChanged(button.on);
		}
	}
}
