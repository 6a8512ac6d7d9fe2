/*
 * Plain fly drawn as a body between two wing images. Each wing pivots at (5, 23) and rocks 15
 * degrees and back every 0.1 s, forever. reset() readies a reused fly: it clears leftover actions,
 * restores alpha and scale, and restarts the flapping from its set angles.
 */
package com.weltato.frog.actors2;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.weltato.frog.asset.GameAssets;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class FrogSprite extends FrogActor {

    protected Image body;
    protected Image frontWing;
    protected Image backWing;

    public FrogSprite(GameAssets assets) {
        body = new Image(assets.getFly());
        frontWing = new Image(assets.getFlyWing());
        backWing = new Image(assets.getFlyWing());
        frontWing.setOrigin(5, 23);
        backWing.setOrigin(5, 23);
        frontWing.setPosition(40, 45);
        backWing.setPosition(30, 50);
        startWobble();

        // Children draw in the order they are added, so the back wing sits behind the body and the
        // front wing in front of it.
        setSize(body.getWidth(), body.getHeight());
        addActor(backWing);
        addActor(body);
        addActor(frontWing);

        setSlot(TouchCodes.FLY);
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
    public void reset() {
        clearActions();
        addAction(alpha(1));
        setScale(1);
        startWobble();
    }

    /**
     * Subclasses reach this constructor implicitly, so it leaves body and wings null for them to
     * build from their own textures.
     */
    public FrogSprite() {
    }
}
