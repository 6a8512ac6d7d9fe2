/*
 * Lets the player drag the platform sideways: each pan moves it by the horizontal delta only, and
 * the platform is snapped back when it would leave the 0 to 1136 range.
 */
package com.weltato.frog.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class DragListener extends ActorGestureListener {
	final DraggableImage image;
	DragListener(DraggableImage image) {
		this.image = image;
	}

	@Override
	public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
		if (image.draggable) image.moveBy(deltaX, 0);
		// These edge checks run even when draggable is false. On a right-edge overrun a 200-wide
		// platform snaps to x 936, with y held at 38.
		if (image.getX() + deltaX < 0) {
			image.addAction(Actions.moveTo(0, 38));
		}
		if (image.getX() + deltaX + image.getWidth() > 1136) {
			image.addAction(Actions.moveTo(1136 - image.getWidth(), 38));
		}
	}
}
