/*
 * On click, switches the game back to the menu screen; the listener holds nothing but its screen
 * reference.
 */
package com.weltato.frog.screen;

import com.weltato.frog.ScreenId;
import com.weltato.frog.actors.ClickHandler;

final class StateListener implements ClickHandler {
	final GameScreen screen;

	StateListener(final GameScreen gameScreen) {
		this.screen = gameScreen;
	}

	@Override
	public final void onClick() {
		this.screen.game.switchScreen(ScreenId.MENU);
	}
}
