/*
 * On click, raises the options drawer to y 180 over 0.6 s with a swing-out ease and keeps its
 * current x.
 */
package com.weltato.frog.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.weltato.frog.actors.ClickHandler;

final class SettingsClickListener implements ClickHandler {
	final MenuScreen menu;

	SettingsClickListener(final MenuScreen menuScreen) {
		this.menu = menuScreen;
	}

	@Override
	public void onClick() {
		this.menu.drawer.addAction(Actions.moveTo(this.menu.drawer.getX(), 180.0f, 0.6f, Interpolation.swingOut));
	}
}
