package com.weltato.frog.actors;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.weltato.frog.MainGame;

/**
 * Runs once: act returns true, so the action is done after a single call.
 */
final class LaunchAction extends Action {

    final FrogActor screen;

    LaunchAction(FrogActor screen) {
        this.screen = screen;
    }

    LaunchAction(FrogActor screen, byte unused) {
        this(screen);
    }

    @Override
    public final boolean act(final float delta) {
        int skillAdj = 0;
        int driftAdj = 0;

        // After tick 25, jumps get less vertical speed and more sideways drift.
        if (screen.tick > 25L) skillAdj = 100;
        if (screen.tick > 25L) driftAdj = 200;

        // Example: with tick above 25, velocityY is 9.00 to 10.99 and driftX 4.50 to 9.49 before
        // scaling. Earlier ticks give 10.00 to 11.99 and 2.50 to 7.49.
        screen.velocityY = ((1000 + screen.random.nextInt(200) - skillAdj) / 100f);
        screen.driftX = ((250 + screen.random.nextInt(500) + driftAdj) / 100.0f);

        // Scale the jump down by the current game offset
        screen.driftX = (screen.driftX * (1 - (MainGame.gameOffset / 1136f)));
        // With gameOffset 568 both values are halved.
        screen.velocityY = screen.velocityY * (1 - (MainGame.gameOffset / 1136f));


        // The tick 50 check runs second, so it overrides the 0.35 gravity.
        if (screen.tick > 25L) screen.gravity = 0.35f;
        if (screen.tick > 50L) screen.gravity = 0.4f;


        screen.moving = true;
        screen.platform.draggable = true;

        return true;
    }
}
