package com.weltato.frog.actors2;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.weltato.frog.util.SoundManager;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

/**
 * Two-tap handler for MenuFrog. The first tap drops the armour and notifies nobody. The second tap
 * catches the fly and reports it.
 */
final class PanelTouchListener extends ActorGestureListener {

    final MenuFrog owner;

    PanelTouchListener(MenuFrog owner) {
        this.owner = owner;
    }

    @Override
    public final void touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (!owner.tapped) {
            // First tap knocks off the armour, the second one catches the frog
            SoundManager.getInstance().playMetalSlap();
            owner.tapped = true;
            // Each piece spins once and drops 640 units over 1.5 s, speeding up (pow2In). The helm
            // drifts 250 left and the shield 140 right.
            owner.helm.addAction(delay(0.05f, parallel(rotateBy(360, 1.5f), scaleTo(1, 1, .05f), moveBy(-250, -640, 1.5f, Interpolation.pow2In))));
            owner.shield.addAction(delay(0.05f, parallel(rotateBy(360, 1.5f), scaleTo(1, 1, .05f), moveBy(140, -640, 1.5f, Interpolation.pow2In))));
        } else {
            // Only the inner group shrinks, so the falling armour keeps animating.
            owner.group.addAction(sequence(delay(0.05f), scaleTo(0, 0, .05f)));
            // Marking it done stops FrogActor.draw from reporting a miss. Disabling touch blocks
            // further taps.
            owner.setDone(true);
            owner.setTouchable(Touchable.disabled);
            if (owner.listener != null) {
                Vector2 point = new Vector2(x, y);
                // TapListener receives stage coordinates, and x and y here are local to the actor.
                point = owner.localToStageCoordinates(point);
                owner.listener.onTap(owner.getSlot(), point.x, point.y);
            }
        }
    }
}
