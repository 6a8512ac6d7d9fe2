/*
 * Counts clicks of a button in persisted settings under "adCount", always switching to the game
 * screen first; on every third click it requests callback value 7 and resets the stored count.
 */
package com.weltato.frog.screen;

import com.weltato.prefs.scene.ui.ButtonListener;
import com.weltato.frog.ScreenId;
import com.weltato.prefs.Settings;

final class AdCounterListener implements ButtonListener {
	final GameScreen screen;

	AdCounterListener(final GameScreen gameScreen) {
		this.screen = gameScreen;
	}

	@Override
	public final void onClick() {
		this.screen.game.switchScreen(ScreenId.GAME);
		// The count is reloaded from settings on each click, so any value already on the screen is
		// overwritten; stored 2 becomes 3 and is reset to 0, while stored 1 becomes 2 and is
		// saved.
		this.screen.adCount = Settings.getInstance().getInteger("adCount", 0);
		this.screen.adCount++;
		// every third time the counter is reset and event 7 is posted
		if (this.screen.adCount % 3 == 0) {
			this.screen.game.getCallbacks().getValue(7);
			Settings.getInstance().setInteger("adCount", 0);
			Settings.getInstance().save();
		} else {
			Settings.getInstance().setInteger("adCount", this.screen.adCount);
			Settings.getInstance().save();
		}
	}
}
