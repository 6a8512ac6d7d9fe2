package com.weltato.frog.actors2;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.weltato.frog.asset.GameAssets;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

/**
 * Armoured fly. The body and wings sit in an inner group, so a catch can shrink them while the
 * helmet and shield stay separate and fall away.
 */
public final class MenuFrog extends FrogSprite {

    boolean  tapped;
    Group    group;
    Image    leftItem;
    Image    rightItem;

    public MenuFrog(GameAssets assets) {
        body = new Image(assets.getFly());
        frontLeg = new Image(assets.getFlyWing());
        backLeg = new Image(assets.getFlyWing());
        frontLeg.setOrigin(5, 23);
        backLeg.setOrigin(5, 23);
        frontLeg.setPosition(40, 45);
        backLeg.setPosition(30, 50);
        backLeg.setRotation(35);
        frontLeg.setRotation(25);
        frontLeg.addAction(forever(sequence(Actions.rotateBy(-15, 0.05f), Actions.rotateBy(15, 0.05f))));
        backLeg.addAction(forever(sequence(Actions.rotateBy(15, 0.05f), Actions.rotateBy(-15, 0.05f))));

        this.group = new Group();
        setSize(body.getWidth(), body.getHeight());
        group.setSize(body.getWidth(), body.getHeight());
        group.addActor(backLeg);
        group.addActor(body);
        group.addActor(frontLeg);
        leftItem = new Image(assets.getHelm());
        rightItem = new Image(assets.getShield());

        rightItem.setPosition(30,10);
        leftItem.setPosition(4,55);
        leftItem.setRotation(-10);
        addActor(group);
        // The items are added after the group, so they draw on top of the fly.
        addActor(leftItem);
        addActor(rightItem);
        // Centred origins make the group's shrink and each item's spin happen around their
        // middles.
        group.setOrigin(group.getWidth() / 2, group.getHeight() / 2);
        leftItem.setOrigin(leftItem.getWidth() / 2, leftItem.getHeight() / 2);
        rightItem.setOrigin(rightItem.getWidth() / 2, rightItem.getHeight() / 2);

        setSlot(TouchCodes.ARMORED_FLY);
    }

    @Override
    protected final void addListeners() {
        addListener(new PanelTouchListener(this));
    }

    @Override
    public final void reset() {
        // Puts the armour back at the constructor positions, so the next use again needs two taps.
        tapped = false;
        setTouchable(Touchable.enabled);
        rightItem.clearActions();
        leftItem.clearActions();
        leftItem.clearActions();
        rightItem.setPosition(30,10);
        leftItem.setPosition(4,55);
        leftItem.setRotation(-10);
        group.clearActions();
        group.setScale(1f);
        // This clears this actor's own actions, restores alpha and scale, and restarts the wing
        // wobble.
        super.reset();

    }
}
