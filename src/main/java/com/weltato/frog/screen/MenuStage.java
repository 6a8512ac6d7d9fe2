/*
 * Menu stage that requests callback value 1 when the back key is pressed, then passes the key on
 * to normal stage handling.
 */
package com.weltato.frog.screen;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

final class MenuStage extends Stage {
	final MenuScreen menu;

	MenuStage(final MenuScreen menuScreen, final Viewport vp) {
		super(vp);
		menu = menuScreen;
	}

	@Override
	public boolean keyDown(final int keyCode) {
		switch (keyCode) {
			case Input.Keys.BACK: {
				menu.game.getCallbacks().getValue(1);
				break;
			}
		}
		return super.keyDown(keyCode);
	}
}
