/*
 * Runs as one step of the action sequence that a screen switch queues on the loading-overlay
 * stage: it disposes the current screen, builds the screen recorded in pendingScreen, and returns
 * true so the sequence goes on to fade the overlay out.
 */
package com.weltato.frog;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.weltato.frog.screen.GameScreen;
import com.weltato.frog.screen.MenuScreen;
import com.weltato.prefs.Settings;

/**
 * Switch to pending screen
 */
public final class ScreenSwitchAction extends Action {
	final MainGame game;
	public ScreenSwitchAction(MainGame game) {
		this.game = game;
	}

	@Override
	public boolean act(float delta) {
		game.screen.dispose();
		// switchScreen stores the ordinal plus one, so subtracting one gives the enum index back.
		ScreenId screenId = ScreenId.values()[game.pendingScreen - 1];
		switch (screenId) {
			case MENU:
				// Message 5 toggles the banner
				game.callbacks.setValue(5, true);
				game.screen = new MenuScreen(game);
				game.screen.init();
				int screenShowed = Settings.getInstance().getInteger("screenCount", 1);
				boolean isRated = Settings.getInstance().getBoolean("isRated", false);
				// Starting from the default count of 1, the prompt fires at counts 3, 6 and 9
				// until rated.
				if (screenShowed % 3 == 0 && screenShowed <= 9 && !isRated) {
					// Message 6 asks for a rating
					game.callbacks.getValue(6);
				}
				// The count stops rising at 10, so once it gets there the prompt never fires
				// again.
				if (screenShowed <= 9) screenShowed ++;		
				Settings.getInstance().setInteger("screenCount", screenShowed);
				Settings.getInstance().save();
				break;
			default:
				game.callbacks.setValue(5, false);
				game.screen = new GameScreen(game);
				game.screen.init();
				break;
		}
		return true;
	}
}
