/*
 * Receives taps, by slot in stage coordinates, and game event codes.
 */
package com.weltato.frog.actors2;

public interface TapListener {

    void onTap(int slot, float stageX, float stageY);

    void onEvent(int event);
}
