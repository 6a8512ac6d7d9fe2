/*
 * Handles keys on the pause stage. During play, BACK or DEL gives input back to the game stage and
 * flips paused, ending the pause; after game over only Stage's default handling runs.
 */
package com.weltato.frog.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

final class PauseStage extends Stage {

    final GameScreen screen;

    PauseStage(GameScreen screen, Viewport viewport) {
        super(viewport);
        this.screen = screen;
    }

    @Override
    public final boolean keyDown(int keyCode) {
        if (keyCode == Input.Keys.BACK || keyCode == Input.Keys.DEL) {
            if (!screen.gameOver) {
                Gdx.input.setInputProcessor(screen.gameStage);
                screen.paused = !screen.paused;
            }
        }

        return super.keyDown(keyCode);
    }
}
