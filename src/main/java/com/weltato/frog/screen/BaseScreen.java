/*
 * Gives screens empty init, pause, resume and render defaults over BaseGame, leaving dispose for
 * each subclass to supply.
 */
package com.weltato.frog.screen;

import com.weltato.prefs.BaseGame;

public abstract class BaseScreen extends BaseGame {

    public void init() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public abstract void dispose();

    @Override
    public void render(float deltaTime) {
    }

}
