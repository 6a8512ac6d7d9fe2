/*
 * On click, asks the game held by the menu screen to switch to the game screen.
 */
package com.weltato.frog.screen;

import com.weltato.frog.ScreenId;
import com.weltato.frog.actors.ClickHandler;

final class PlayClickListener implements ClickHandler {
	final MenuScreen menu;

	PlayClickListener(final MenuScreen menuScreen) {
		this.menu = menuScreen;
	}

	@Override
	public void onClick() {
		this.menu.game.switchScreen(ScreenId.GAME);
	}
}
