/*
 * Tap handler for the menu background that closes both sliding panels, moving them back to the
 * hidden positions the menu gives them at startup.
 */
package com.weltato.frog.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.weltato.frog.MainGame;

final class BackgroundTapListener extends ActorGestureListener {
	final MenuScreen menu;

	BackgroundTapListener(final MenuScreen menuScreen) {
		this.menu = menuScreen;
	}

	@Override
	public void tap(final InputEvent event, final float x, final float y, final int count, final int button) {
		// The drawer returns to x 404 with its top edge at y 0, just below the stage, and the
		// credits panel moves fully left of gameOffset at y 640, both over 0.3 s.
		this.menu.drawer.addAction(Actions.moveTo(404.0f, -this.menu.drawer.getHeight(), 0.3f, Interpolation.pow2Out));
		this.menu.creditsPanel.addAction(Actions.moveTo(MainGame.gameOffset - this.menu.creditsPanel.getWidth(), 640.0f, 0.3f, Interpolation.pow2In));
	}
}
