/*
 * Close-button handler for CreditsPanel that animates the panel out of view over 0.2 seconds.
 */
package com.weltato.frog.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.weltato.frog.MainGame;
import com.weltato.prefs.scene.ui.ButtonListener;

final class PanelSlideOutCallback implements ButtonListener {
	final CreditsPanel panel;

	PanelSlideOutCallback(CreditsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick() {
		// The target x puts the panel's right edge at gameOffset, just left of the game area, and
		// y 640 puts it at the viewport's top edge; pow2In starts slow and then speeds up.
		panel.addAction(Actions.moveTo(MainGame.gameOffset - panel.getWidth(), 640, 0.2f, Interpolation.pow2In));
	}
}
