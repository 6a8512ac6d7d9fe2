/*
 * Catches an actor that keeps FrogActor's default listener on its first touch. It marks the owner
 * done and reports the slot and touch point, in stage coordinates, to the owner's TapListener. It
 * then shrinks the actor around its centre and removes it.
 */
package com.weltato.frog.actors2;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

final class FrogActorTouchListener extends ActorGestureListener {

    final FrogActor owner;

    FrogActorTouchListener(FrogActor owner) {
        this.owner = owner;
    }

    @Override
    public final void touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // done makes only the first press count, so a second one neither scores nor shrinks.
        if (owner.done) return;
        owner.done = true;
        if (owner.listener != null) {
            Vector2 point = new Vector2(x, y);
            point = owner.localToStageCoordinates(point);
            owner.listener.onTap(owner.getSlot(), point.x, point.y);
        }
        owner.setOrigin(owner.getWidth() / 2, owner.getHeight() / 2);
        // Scale goes from 1 to 0.2 after a 0.05 s pause, then ExitAction removes the actor, which
        // sends it through SpawnLayer.removeActor to the pool.
        owner.addAction(sequence(delay(0.05f), scaleBy(-0.8f, -0.8f, 0.05f), new ExitAction(owner, owner)));
        super.touchDown(event, x, y, pointer, button);
    }
}
