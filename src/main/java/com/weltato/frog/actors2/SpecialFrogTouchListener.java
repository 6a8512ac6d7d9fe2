/*
 * Catches a golden fly on its first touch. It reports the tap, in stage coordinates, to the fly's
 * TapListener, which shows the 500 popup. It then stops the fly, shrinks it away, disables further
 * touches, passes the item kind to the SelectionListener, plays a coin sound, and drops the item
 * image. Later touches do nothing because done is already set.
 */
package com.weltato.frog.actors2;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.weltato.frog.util.SoundManager;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

final class SpecialFrogTouchListener extends ActorGestureListener {

    final SpecialFrog owner;

    SpecialFrogTouchListener(SpecialFrog owner) {
        this.owner = owner;
    }

    @Override
    public final void touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (!owner.done) {
            owner.done = true;
            if (owner.listener != null) {
                Vector2 point = new Vector2(x, y);
                point = owner.localToStageCoordinates(point);
                owner.listener.onTap(owner.getSlot(), point.x, point.y);
            }
            owner.setOrigin(owner.getWidth() / 2, owner.getHeight() / 2);
            // Clearing the frog's actions stops its scroll, bob and drift, so the item falls from
            // where the fly was caught.
            owner.clearActions();

            owner.group.addAction(sequence(delay(0.05f), scaleTo(0, 0, .05f)));
            owner.setDone(true);
            owner.setTouchable(Touchable.disabled);

            if (owner.selectionListener != null) {
                owner.selectionListener.onSelect(owner.kind);
            }
            SoundManager.getInstance().playCoin();
            // The item spins once, grows from 0 to full size in 0.05 s, and falls 640 units while
            // drifting 40 left, speeding up as it goes.
            owner.specialImage.addAction(delay(0.05f, parallel(rotateBy(360, 1.5f), scaleTo(1, 1, .05f), moveBy(-40, -640, 1.5f, Interpolation.pow2In))));
            super.touchDown(event, x, y, pointer, button);
        }
    }
}
