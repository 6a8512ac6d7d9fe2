package com.weltato.frog.actors;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.weltato.frog.MainGame;

/**
 * Runs once: act returns true, so the action is done after a single call.
 */
final class LaunchAction extends Action {

    final FrogActor frog;

    LaunchAction(FrogActor frog) {
        this.frog = frog;
    }

    @Override
    public final boolean act(final float delta) {
        int skillAdj = 0;
        int driftAdj = 0;

        // After 25 jumps, jumps get less vertical speed and more sideways drift.
        if (frog.jumps > 25L) skillAdj = 100;
        if (frog.jumps > 25L) driftAdj = 200;

        // Example: with more than 25 jumps, velocityY is 9.00 to 10.99 and driftX 4.50 to 9.49
        // before scaling. Earlier jumps give 10.00 to 11.99 and 2.50 to 7.49.
        frog.velocityY = ((1000 + frog.random.nextInt(200) - skillAdj) / 100f);
        frog.driftX = ((250 + frog.random.nextInt(500) + driftAdj) / 100.0f);

        // Scale the jump down by the current game offset
        frog.driftX = (frog.driftX * (1 - (MainGame.gameOffset / 1136f)));
        // With gameOffset 568 both values are halved.
        frog.velocityY = frog.velocityY * (1 - (MainGame.gameOffset / 1136f));


        // The 50-jump check runs second, so it overrides the 0.35 gravity.
        if (frog.jumps > 25L) frog.gravity = 0.35f;
        if (frog.jumps > 50L) frog.gravity = 0.4f;


        frog.moving = true;
        frog.platform.draggable = true;

        return true;
    }
}
