/*
 * A single callback, which ImageButtonTouchListener calls on a release inside the button.
 */
package com.weltato.prefs.scene.ui;

/**
 * Called when an ImageButton is released inside its bounds.
 */
public interface ButtonListener {
    void onClick();
}
