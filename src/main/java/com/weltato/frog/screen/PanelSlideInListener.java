/*
 * On click, slides the credits panel in over 0.3 s with a swing-out ease, to x gameOffset and y
 * 640 minus its height, so its top meets the 640-high stage's top edge.
 */
package com.weltato.frog.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.weltato.prefs.scene.ui.ButtonListener;
import com.weltato.frog.MainGame;

final class PanelSlideInListener implements ButtonListener {
	final MenuScreen menu;

	PanelSlideInListener(final MenuScreen menuScreen) {
		this.menu = menuScreen;
	}

	@Override
	public final void onClick() {
		this.menu.creditsPanel.addAction(Actions.moveTo(MainGame.gameOffset, 640.0f - this.menu.creditsPanel.getHeight(), 0.3f, Interpolation.swingOut));
	}
}
