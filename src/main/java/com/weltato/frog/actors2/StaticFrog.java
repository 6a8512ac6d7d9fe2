/*
 * Fly-shaped actor built from the caller's body and wing textures, under whatever slot the caller
 * gives it. Its wings pivot at (5, 6) and flap like FrogSprite's: 15 degrees and back every 0.1 s,
 * forever. It keeps FrogActor's default touch listener, so one touch catches it. reset() clears
 * leftover actions and restores alpha, scale and the flapping for reuse.
 */
package com.weltato.frog.actors2;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public final class StaticFrog extends FrogActor {

    private Image body;
    private Image frontWing;
    private Image backWing;

    public StaticFrog(TextureRegion bodyRegion,TextureRegion wingRegion,int slot) {
        body = new Image(bodyRegion);
        frontWing = new Image(wingRegion);
        backWing = new Image(wingRegion);
        frontWing.setOrigin(5, 6);
        backWing.setOrigin(5, 6);
        frontWing.setPosition(50, 82);
        backWing.setPosition(45, 80);
        backWing.setRotation(10);


        // Sets the wings' starting angles to 35 and 25 before adding the flap actions.
        startWobble();
        setSize(body.getWidth(), body.getHeight());
        addActor(backWing);
        addActor(body);
        addActor(frontWing);
        setSlot(slot);
    }

    private void startWobble() {
        frontWing.clearActions();
        backWing.clearActions();
        backWing.setRotation(35);
        frontWing.setRotation(25);
        frontWing.addAction(forever(sequence(Actions.rotateBy(-15, 0.05f), Actions.rotateBy(15, 0.05f))));
        backWing.addAction(forever(sequence(Actions.rotateBy(15, 0.05f), Actions.rotateBy(-15, 0.05f))));
    }


    @Override
    public final void reset() {
        // Clears the frog's own actions, such as the scroll and the catch shrink, before
        // restarting the wing flap.
        clearActions();
        addAction(alpha(1));
        setScale(1);
        startWobble();    }
}
