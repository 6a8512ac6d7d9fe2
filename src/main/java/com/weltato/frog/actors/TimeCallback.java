package com.weltato.frog.actors;

/**
 * Receives the current score.
 */
public interface TimeCallback {

    public void onTick(long score);
}
