package com.weltato.frog.actors;

import com.badlogic.gdx.math.Interpolation;

/**
 * Reports a move by x and y amounts, with a duration and the easing to apply.
 */
public interface MoveCallback {

    public void onMove(float xAmount, float yAmount, long duration, Interpolation interpolation);
}
