/*
 * On click, requests callback value 7, the same request AdCounterListener makes on every third
 * click, then switches to the menu screen.
 */
package com.weltato.frog.screen;

import com.weltato.prefs.scene.ui.ButtonListener;
import com.weltato.frog.ScreenId;

final class ShowAdListener implements ButtonListener {
	final GameScreen screen;

	ShowAdListener(final GameScreen gameScreen) {
		this.screen = gameScreen;
	}

	@Override
	public final void onClick() {
		this.screen.game.getCallbacks().getValue(7);
		this.screen.game.switchScreen(ScreenId.MENU);
	}
}
