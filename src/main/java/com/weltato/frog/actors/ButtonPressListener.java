/*
 * Gives a LinkButton its press feedback: it shrinks to 80% on touch down, grows back on release,
 * and calls the button's click handler only when the release lands on the button.
 */
package com.weltato.frog.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class ButtonPressListener extends ActorGestureListener {
	final LinkButton button;

	ButtonPressListener(LinkButton button) {
		this.button = button;
	}

	@Override
	public void touchDown(InputEvent event, float x, float y, int pointer, int button1) {
		button.addAction(Actions.scaleTo(0.8f, 0.8f, 0.1f));
		super.touchDown(event, x, y, pointer, button1);
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button1) {
		// Clears the running shrink so it cannot fight the grow-back, though this drops every
		// other action on the button too.
		button.clearActions();
		button.addAction(Actions.scaleTo(1, 1, 0.1f));
		// Releasing outside the button's bounds skips the click.
		Actor hit = button.hit(x, y, button.isTouchable());
		if (hit != null) {
			if (button.clickHandler != null) button.clickHandler.onClick();
		}
		super.touchUp(event, x, y, pointer, button1);
	}
}
