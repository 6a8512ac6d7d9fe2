/*
 * Dismisses the tutorial overlay when a touch is released. It sets the screen's updating flag,
 * removes the title, hand, arrow and target actors, and frees the help assets. It then shows the
 * menu and restart buttons and sets "first" to false in settings.
 */
package com.weltato.frog.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.weltato.prefs.Settings;

final class TutorialDismissListener extends ActorGestureListener {
	final GameScreen screen;
	final Image titleImage;
	final Image handImage;
	final Image arrowImage;
	final Actor target;

	TutorialDismissListener(final GameScreen gameScreen, final Image titleImage, final Image handImage, final Image arrowImage, final Actor target) {
		this.screen = gameScreen;
		this.titleImage = titleImage;
		this.handImage = handImage;
		this.arrowImage = arrowImage;
		this.target = target;
	}

	@Override
	public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		this.screen.updating = true;
		this.titleImage.remove();
		this.handImage.remove();
		this.arrowImage.remove();
		this.target.remove();
		// Help assets are disposed only after every actor that drew them has been removed.
		this.screen.assets.disposeHelp();
		this.screen.menuButton.setVisible(true);
		this.screen.restartButton.setVisible(true);
		// The buttons are made visible but given alpha 0 at once, so they stay transparent until
		// another action fades them in.
		this.screen.menuButton.addAction(Actions.alpha(0.0f));
		this.screen.restartButton.addAction(Actions.alpha(0.0f));
		Settings.getInstance().setBoolean("first", false);
		// Calling the superclass method lets the gesture listener finish tracking the touch.
		super.touchUp(event, x, y, pointer, button);
	}
}
