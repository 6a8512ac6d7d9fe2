/*
 * Screen lifecycle hooks whose defaults do nothing. Each subclass only has to implement dispose.
 */
package com.weltato.prefs;

/**
 * Lifecycle of one screen, forwarded to it by the application.
 */
public abstract class BaseGame {

    public void render(float deltaTime) {
    }

    public void resize(int width, int height) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public abstract void dispose();
}
