package com.weltato.frog.actors;

import com.badlogic.gdx.math.Interpolation;

/**
 * Reports a landing: the distance to scroll, its duration, the jumps made so far and the easing to
 * apply.
 */
public interface MoveCallback {

    public void onMove(float distance, float duration, long jumps, Interpolation interpolation);
}
