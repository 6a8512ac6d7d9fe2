package com.weltato.frog.actors2;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

/**
 * Fly built from the given body and wing regions, carrying the slot it is given.
 */
public final class StaticFrog extends FrogActor {

    private Image body;
    private Image frontLeg;
    private Image backLeg;

    public StaticFrog(TextureRegion bodyR,TextureRegion wingR,int slot) {
        body = new Image(bodyR);
        frontLeg = new Image(wingR);
        backLeg = new Image(wingR);
        frontLeg.setOrigin(5, 6);
        backLeg.setOrigin(5, 6);
        frontLeg.setPosition(50, 82);
        backLeg.setPosition(45, 80);
        backLeg.setRotation(10);


        startWobble();
        setSize(body.getWidth(), body.getHeight());
        addActor(backLeg);
        addActor(body);
        addActor(frontLeg);
        setSlot(slot);
    }

    private void startWobble() {
        // Clearing first keeps repeated calls from stacking wobble loops. Each cycle swings ±15°
        // over 0.1 s.
        frontLeg.clearActions();
        backLeg.clearActions();
        backLeg.setRotation(35);
        frontLeg.setRotation(25);
        frontLeg.addAction(forever(sequence(Actions.rotateBy(-15, 0.05f), Actions.rotateBy(15, 0.05f))));
        backLeg.addAction(forever(sequence(Actions.rotateBy(15, 0.05f), Actions.rotateBy(-15, 0.05f))));
    }


    @Override
    public final void reset() {
        clearActions();
        // A zero-duration alpha action brings back full opacity on the next act.
        addAction(alpha(1));
        setScale(1);
        startWobble();    }
}
