package com.weltato.frog.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Runs once and queues 0.2 s rotations on the hands, their leg groups and the feet.
 * ExtendLegsAction applies the opposite angles, so the pair sums to zero.
 */
final class TuckLegsAction extends Action {

    final FrogActor screen;

    TuckLegsAction(FrogActor screen) {
        this.screen = screen;
    }

    TuckLegsAction(FrogActor screen, byte unused) {
        this(screen);
    }

    @Override
    public final boolean act(float delta) {
        // Each hand and its legGroup turn in opposite directions, folding the limb at the joint.
        screen.rightHand.addAction(Actions.rotateBy(-160, 0.2f, Interpolation.pow2In));
        screen.rightHand.legGroup.addAction(Actions.rotateBy(140, 0.2f, Interpolation.pow2In));
        screen.leftHand.addAction(Actions.rotateBy(-160, 0.2f, Interpolation.pow2In));
        screen.leftHand.legGroup.addAction(Actions.rotateBy(140, 0.2f, Interpolation.pow2In));

        screen.rightFoot.addAction(Actions.rotateBy(40, 0.2f, Interpolation.pow2In));
        screen.leftFoot.addAction(Actions.rotateBy(40, 0.2f, Interpolation.pow2In));
        return true;
    }
}
