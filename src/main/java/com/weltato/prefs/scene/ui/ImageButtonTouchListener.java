package com.weltato.prefs.scene.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Drives an ImageButton. A press shows the down image; a release shows the up image again and
 * fires the click only when it falls over the button.
 */
final class ImageButtonTouchListener extends InputListener {

    final ImageButton button;

    ImageButtonTouchListener(ImageButton button) {
        this.button = button;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int buttonCode) {
        button.setPressed(true);
        // Returning true claims the touch, so scene2d sends this listener the matching touchUp.
        return true;
    }

    /**
     * A release outside the bounds only lets the button go.
     */
    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int buttonCode) {
        button.setPressed(false);
        // The coordinates are local to the button, and hit also requires it to be touchable. A
        // null listener means the release does nothing more.
        if (button.hit(x, y, true) != null && button.listener != null) {
            button.listener.onClick();
        }
    }
}
