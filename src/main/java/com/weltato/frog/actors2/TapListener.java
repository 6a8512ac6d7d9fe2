package com.weltato.frog.actors2;

public interface TapListener {

    /**
     * Callers pass stage coordinates here, despite the parameter names.
     */
    void onTap(int slot, float localX, float localY);

    void onEvent(int event);
}
