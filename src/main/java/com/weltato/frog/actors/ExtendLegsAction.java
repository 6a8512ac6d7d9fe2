/*
 * Runs once on its first act call, queueing eased rotations that unfold both back legs and return
 * both front legs; act returns true, so scene2d removes the action right after that call.
 */
package com.weltato.frog.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class ExtendLegsAction extends Action {

    final FrogActor frog;

    ExtendLegsAction(FrogActor frog) {
        this.frog = frog;
    }

    @Override
    public final boolean act(float delta) {
        // Back legs unfold over 0.3 s while the front legs return in 0.2 s, so those settle first.
        frog.rightBackLeg.addAction(Actions.rotateBy(160, 0.3f, Interpolation.fade));
        frog.rightBackLeg.legGroup.addAction(Actions.rotateBy(-140, 0.3f, Interpolation.fade));
        frog.leftBackLeg.addAction(Actions.rotateBy(160, 0.3f, Interpolation.fade));
        frog.leftBackLeg.legGroup.addAction(Actions.rotateBy(-140, 0.3f, Interpolation.fade));

        frog.rightFrontLeg.addAction(Actions.rotateBy(-40, 0.2f, Interpolation.pow2In));
        frog.leftFrontLeg.addAction(Actions.rotateBy(-40, 0.2f, Interpolation.pow2In));
        return true;
    }
}
