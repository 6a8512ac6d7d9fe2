package com.weltato.frog;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * When next screen shown, disable loading indicator
 */
public final class HideOverlayAction extends Action {

	final MainGame game;

	public HideOverlayAction(MainGame game) {
		this.game = game;
	}

	/**
	 * Final step of the switch. MainGame stops drawing and acting the loading stage.
	 */
	@Override
	public boolean act(float delta) {
		game.overlayVisible = false;
		return true;
	}
}
