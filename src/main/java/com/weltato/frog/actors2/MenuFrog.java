/*
 * Armoured fly: a flapping fly with a helm and shield drawn over it, scored under ARMORED_FLY.
 * PanelTouchListener handles touches in two steps: the first knocks the armour off and the second
 * catches the fly. The fly's images sit in an inner group, so the catch shrinks only that group
 * while the helm and shield, as direct children, fall on their own. reset() puts the armour back
 * in place and re-arms both steps for reuse.
 */
package com.weltato.frog.actors2;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.weltato.frog.asset.GameAssets;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public final class MenuFrog extends FrogSprite {

    /**
     * False until the first touch has knocked the armour off, which tells PanelTouchListener which
     * step to run.
     */
    boolean  tapped;
    Group    group;
    Image    helm;
    Image    shield;

    public MenuFrog(GameAssets assets) {
        body = new Image(assets.getFly());
        frontWing = new Image(assets.getFlyWing());
        backWing = new Image(assets.getFlyWing());
        frontWing.setOrigin(5, 23);
        backWing.setOrigin(5, 23);
        frontWing.setPosition(40, 45);
        backWing.setPosition(30, 50);
        backWing.setRotation(35);
        frontWing.setRotation(25);
        frontWing.addAction(forever(sequence(Actions.rotateBy(-15, 0.05f), Actions.rotateBy(15, 0.05f))));
        backWing.addAction(forever(sequence(Actions.rotateBy(15, 0.05f), Actions.rotateBy(-15, 0.05f))));

        this.group = new Group();
        setSize(body.getWidth(), body.getHeight());
        group.setSize(body.getWidth(), body.getHeight());
        group.addActor(backWing);
        group.addActor(body);
        group.addActor(frontWing);
        helm = new Image(assets.getHelm());
        shield = new Image(assets.getShield());

        shield.setPosition(30,10);
        helm.setPosition(4,55);
        helm.setRotation(-10);
        addActor(group);
        // The helm and shield are added after the group, so they draw on top of the fly.
        addActor(helm);
        addActor(shield);
        // Centred origins make the group's shrink and the helm's and shield's spins happen
        // around their middles.
        group.setOrigin(group.getWidth() / 2, group.getHeight() / 2);
        helm.setOrigin(helm.getWidth() / 2, helm.getHeight() / 2);
        shield.setOrigin(shield.getWidth() / 2, shield.getHeight() / 2);

        setSlot(TouchCodes.ARMORED_FLY);
    }

    @Override
    protected final void addListeners() {
        addListener(new PanelTouchListener(this));
    }

    @Override
    public final void reset() {
        // Clearing tapped and re-enabling touch lets a reused frog take both steps again, since
        // the catch disabled touch.
        tapped = false;
        setTouchable(Touchable.enabled);
        shield.clearActions();
        helm.clearActions();
        helm.clearActions();
        // The helm and shield fell 640 units when knocked off, so their start positions and tilt
        // are set again.
        shield.setPosition(30,10);
        helm.setPosition(4,55);
        helm.setRotation(-10);
        group.clearActions();
        // The catch scaled the group to 0, so it must be restored or the reused fly stays
        // invisible.
        group.setScale(1f);
        super.reset();

    }
}
