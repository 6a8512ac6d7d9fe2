/*
 * Handles keys on the game stage. During play, BACK or DEL hands input to the pause stage and
 * flips paused. After game over, the same keys switch to the menu screen and call getValue(7) on
 * the game callbacks.
 */
package com.weltato.frog.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.weltato.frog.ScreenId;

final class GameStage extends Stage {

    final GameScreen screen;

    GameStage(GameScreen screen, Viewport viewport) {
        super(viewport);
        this.screen = screen;
    }

    @Override
    public final boolean keyDown(int keyCode) {
        if (keyCode == Input.Keys.BACK || keyCode == Input.Keys.DEL) {
            if (!screen.gameOver) {
                Gdx.input.setInputProcessor(screen.pauseStage);
                screen.paused = !screen.paused;
            } else {
                screen.game.switchScreen(ScreenId.MENU);
                screen.game.getCallbacks().getValue(7);
            }
        }

        // Every key still goes on to Stage's own handling, so focused actors receive it.
        return super.keyDown(keyCode);
    }
}
