package com.weltato.frog.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Runs once and queues 0.2 s rotations on the back legs, their leg groups and the front legs.
 * ExtendLegsAction applies the opposite angles, so the pair sums to zero.
 */
final class TuckLegsAction extends Action {

    final FrogActor frog;

    TuckLegsAction(FrogActor frog) {
        this.frog = frog;
    }

    @Override
    public final boolean act(float delta) {
        // Each back leg and its legGroup turn in opposite directions, folding it at the joint.
        frog.rightBackLeg.addAction(Actions.rotateBy(-160, 0.2f, Interpolation.pow2In));
        frog.rightBackLeg.legGroup.addAction(Actions.rotateBy(140, 0.2f, Interpolation.pow2In));
        frog.leftBackLeg.addAction(Actions.rotateBy(-160, 0.2f, Interpolation.pow2In));
        frog.leftBackLeg.legGroup.addAction(Actions.rotateBy(140, 0.2f, Interpolation.pow2In));

        frog.rightFrontLeg.addAction(Actions.rotateBy(40, 0.2f, Interpolation.pow2In));
        frog.leftFrontLeg.addAction(Actions.rotateBy(40, 0.2f, Interpolation.pow2In));
        return true;
    }
}
