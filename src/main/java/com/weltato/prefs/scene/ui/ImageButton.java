/*
 * A scene2d Group holding an up Image and a down Image. The attached ImageButtonTouchListener
 * switches which one is visible through setPressed, and calls the listener set by setClickHandler.
 */
package com.weltato.prefs.scene.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Shows its second image while pressed and calls its listener on a release inside its bounds.
 */
public final class ImageButton extends Group {

    final Image up;
    final Image down;
    ButtonListener listener;

    public ImageButton(Image up, Image down) {
        this.up = up;
        this.down = down;
        // The group takes its size from the up image, so that image sets the area a release must
        // fall in.
        setSize(up.getWidth(), up.getHeight());
        down.setVisible(false);
        addActor(up);
        // The down image is added after the up image, so it draws on top.
        addActor(down);
        addListener(new ImageButtonTouchListener(this));
    }

    final void setPressed(boolean pressed) {
        up.setVisible(!pressed);
        down.setVisible(pressed);
    }

    public final void setClickHandler(ButtonListener listener) {
        this.listener = listener;
    }
}
