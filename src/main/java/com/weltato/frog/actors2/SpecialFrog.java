/*
 * Golden fly that, when caught, drops a bomb or lifebuoy picked at random and tells its
 * SelectionListener which one. The fly's images sit in an inner group so the catch can shrink the
 * fly, while specialImage, a direct child, stays visible and falls. The item waits hidden at scale
 * 0 until SpecialFrogTouchListener grows it and throws it down. reset() restores the group,
 * re-enables touch and picks a fresh item for the next use.
 */
package com.weltato.frog.actors2;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.weltato.frog.actors.Orientation;
import com.weltato.frog.asset.GameAssets;

import java.util.Random;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

/**
 * Golden fly that drops a randomly chosen bomb or lifebuoy when caught. selectionListener receives
 * the chosen kind.
 */
public final class SpecialFrog extends FrogSprite {

    private GameAssets assets;
    Image specialImage;
    Group group;
    /**
     * The Orientation constant for the chosen item, passed to onSelect on catch.
     */
    int kind;

    private Random random;
    SelectionListener selectionListener;

    public SpecialFrog(GameAssets assets) {
        this.assets = assets;
        body = new Image(assets.getGoldenFly());
        frontWing = new Image(assets.getGoldenFlyWing());
        backWing = new Image(assets.getGoldenFlyWing());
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

        setSlot(TouchCodes.GOLDEN_FLY);
        addActor(group);
        random = new Random();
        pickSpecialItem();
    }

    // Randomly chooses the item dropped when this frog is caught
    private void pickSpecialItem() {
        // nextBoolean gives each item a 50% chance; the default branch covers BOMB.
        kind = random.nextBoolean() ? Orientation.BOMB : Orientation.LIFEBUOY;
        switch (kind) {
            case Orientation.LIFEBUOY:
                specialImage = new Image(assets.getLifebuoy());
                break;
            default:
                specialImage = new Image(assets.getBomb());
                break;
        }
        // The falling item ignores touches, so taps pass through it.
        specialImage.setTouchable(Touchable.disabled);
        addActor(specialImage);
        // Hidden until the catch scales it to 1.
        specialImage.setScale(0);
    }

    @Override
    protected final void addListeners() {
        addListener(new SpecialFrogTouchListener(this));
    }

    @Override
    public final void reset() {
        // The parent reset clears the frog's own actions, restores alpha and scale, and restarts
        // the wing flap.
        super.reset();
        // The old item must be removed first, because pickSpecialItem adds a new image each time
        // and would otherwise stack them.
        specialImage.remove();
        group.clearActions();
        group.setScale(1);
        // The catch shrank the group to 0 and disabled touch, so both are undone here.
        group.addAction(alpha(1));
        setTouchable(Touchable.enabled);
        pickSpecialItem();
    }

    public final void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }
}
