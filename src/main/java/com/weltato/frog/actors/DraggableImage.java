package com.weltato.frog.actors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.weltato.frog.MainGame;

/**
 * Platform image which can be dragged horizontally and wobbles in place
 */
public final class DraggableImage extends Image {

	public boolean draggable;
	/**
	 * Evaluated once at class load, so later changes to gameOffset do not move home.
	 */
	private static final float homeX = MainGame.gameOffset + 70;

	/**
	 * Constructor
	 * @param texture image to display
	 */
	public DraggableImage(TextureRegion texture) {
		super(texture);
		this.setPosition(homeX, 38);
		this.addListener(new DragListener(this));
		this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
		// Rotations of -5, +10 and -5 degrees over 8 s sum to zero, so the wobble never drifts.
		this.addAction(Actions.forever(Actions.sequence(
				Actions.rotateBy(-5, 2), Actions.rotateBy(10, 4), Actions.rotateBy(-5, 2)
			))
		);
	}

	/**
	 * The touch area reaches 50 px beyond the sides and 100 px above and below.
	 */
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// Enlarged tap area for touch detection
		return touchable && x > -50 && x < getWidth() + 50 && y > -100 && y < getHeight() + 100 ? this : null;
	}

	/**
	 * Move platform to home position
	 * @param duration how long should it take
	 */
	public void slideTo(float duration) {
		// Returns to the constructor position. The y of 38 matches DragListener's clamps.
		this.addAction(Actions.moveTo(homeX, 38, duration, Interpolation.fade));
	}

}
