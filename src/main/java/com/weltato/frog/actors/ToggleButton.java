/*
 * Two-state switch actor that draws its on or off region using its own position, origin, size,
 * scale and rotation; touches go to the ToggleTouchListener created with it.
 */
package com.weltato.frog.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class ToggleButton extends Actor {

    private TextureRegion onRegion;
    private TextureRegion offRegion;

    boolean on;

    ToggleListener listener;

    public ToggleButton(TextureRegion onRegion, TextureRegion offRegion) {
        this.onRegion = onRegion;
        this.offRegion = offRegion;

        // Size comes from the on region, so the off region is drawn stretched to the same box.
        setSize(this.onRegion.getRegionWidth(), this.onRegion.getRegionHeight());

        addListener(new ToggleTouchListener(this));
    }

    /**
     * Only sets the flag; the listener is not called.
     */
    public final void setOn(boolean on) {
        this.on = on;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        batch.draw(on ? onRegion : offRegion,
                getX(), getY(),
                getOriginX(), getOriginY(),
                getWidth(), getHeight(),
                getScaleX(), getScaleY(),
                getRotation());
    }

    public final void setListener(ToggleListener listener) {
        this.listener = listener;
    }
}
