package com.weltato.frog.actors2;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.weltato.frog.actors.FrogState;
import com.weltato.frog.MainGame;
import com.weltato.prefs.scene.ui.ButtonListener;

/**
 * Base for everything SpawnLayer spawns. The constructor calls addListeners before subclass fields
 * are set, so overrides must not use subclass state.
 */
public abstract class FrogActor extends Group implements ButtonListener {

    protected int slot;
    protected boolean done;
    protected TapListener listener;
    private boolean reported;

    public FrogActor() {
        addListeners();
    }

    @Override
    public final void onClick() {
    }

    protected void addListeners() {
        addListener(new FrogActorTouchListener(this));
    }

    public abstract void reset();


    public final int getSlot() {
        return slot;
    }

    public final void setSlot(int slot) {
        this.slot = slot;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Once scrolled off screen, report a missed frog (only once) and remove it
        if (getX() + getWidth() < MainGame.gameOffset) {
            // Only flies count as missed, wasps never do. A caught actor (done) or an already
            // reported one is skipped.
            if (listener != null && (slot == TouchCodes.FLY || slot == TouchCodes.ARMORED_FLY || slot == TouchCodes.GOLDEN_FLY) && !reported && !done) {
                listener.onEvent(FrogState.MISSED);
                reported = true;
            }
            // Removed whether or not a miss was reported.
            remove();
        }
    }

    public final void setDone(boolean done) {
        this.done = done;
        reported = false;
    }

    public final void setListener(TapListener listener) {
        this.listener = listener;
    }
}
