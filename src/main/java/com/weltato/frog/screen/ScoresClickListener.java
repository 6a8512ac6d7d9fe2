/*
 * On click, requests callback value 3 through the game held by the menu screen.
 */
package com.weltato.frog.screen;

import com.weltato.frog.actors.ClickHandler;

final class ScoresClickListener implements ClickHandler {
	final MenuScreen menu;

	ScoresClickListener(final MenuScreen menuScreen) {
		this.menu = menuScreen;
	}

	@Override
	public void onClick() {
		this.menu.game.getCallbacks().getValue(3);
	}
}
