package com.weltato.frog.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Uses exactly the negated angles of TuckLegsAction, so tuck then extend leaves every limb at its
 * starting rotation.
 */
final class ExtendLegsAction extends Action {

    final FrogActor screen;

    ExtendLegsAction(FrogActor screen) {
        this.screen = screen;
    }

    ExtendLegsAction(FrogActor screen, byte unused) {
        this(screen);
    }

    @Override
    public final boolean act(float delta) {
        // Hands unfold over 0.3 s while the feet return in 0.2 s, so the feet settle first.
        screen.rightHand.addAction(Actions.rotateBy(160, 0.3f, Interpolation.fade));
        screen.rightHand.legGroup.addAction(Actions.rotateBy(-140, 0.3f, Interpolation.fade));
        screen.leftHand.addAction(Actions.rotateBy(160, 0.3f, Interpolation.fade));
        screen.leftHand.legGroup.addAction(Actions.rotateBy(-140, 0.3f, Interpolation.fade));

        screen.rightFoot.addAction(Actions.rotateBy(-40, 0.2f, Interpolation.pow2In));
        screen.leftFoot.addAction(Actions.rotateBy(-40, 0.2f, Interpolation.pow2In));
        return true;
    }
}
