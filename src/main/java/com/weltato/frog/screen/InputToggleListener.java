/*
 * Click handler that hands input back to the game stage and flips the screen's paused flag, so
 * successive clicks toggle pause.
 */
package com.weltato.frog.screen;

import com.badlogic.gdx.Gdx;
import com.weltato.frog.actors.ClickHandler;

final class InputToggleListener implements ClickHandler {
	final GameScreen screen;

	InputToggleListener(final GameScreen gameScreen) {
		this.screen = gameScreen;
	}

	@Override
	public final void onClick() {
		Gdx.input.setInputProcessor(this.screen.gameStage);
		this.screen.paused = !this.screen.paused;
	}
}
