package com.weltato.frog.actors;

/**
 * Receives the current tick count.
 */
public interface TimeCallback {

    public void onTick(long tick);
}
