/*
 * Keeps a non-touchable row of flora pads at y 140, spaced 130 apart. scroll appends pads on the
 * right as scroll distance builds up, drops pads far past the left edge and moves the rest with
 * eased actions; createPad picks one of four regions at random and takes the image from an
 * ImagePool.
 */
package com.weltato.frog.actors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.weltato.frog.asset.GameAssets;
import com.weltato.frog.util.ImagePool;

import java.util.Random;

public final class LilyPadStrip extends Group {

    private GameAssets assets;

    private float scrollOffset;

    private ImagePool padFactory;

    private Random random;

    public LilyPadStrip(GameAssets assets) {
        this.assets = assets;
        random = new Random();

        padFactory = new ImagePool();

        setTouchable(Touchable.disabled);
        setSize(1136, 640);

        // Nine pads at x = -20, 110, 240 and so on up to 1020.
        float x = -20;
        for (int i = 0; i < 9; i++) {
            if (i != 0) {
                x += 130;
            }

            Image image = createPad();
            addActor(image);
            image.setPosition(x, 140);
        }
    }

    public final void scroll(float xAmount, float duration, Interpolation interpolation) {
        scrollOffset += xAmount;

        if (scrollOffset >= 130) {
            // Example: an offset of 100 plus a scroll of 200 gives 300, so two pads are appended
            // and the remainder of 40 is lost to the reset below.
            int numOfPads = (int) (scrollOffset / 130);

            for (int i = 0; i < numOfPads; i++) {
                Actor last = getChildren().get(getChildren().size - 1);

                Image image = createPad();
                image.setPosition(last.getX() + 130, 140);
                addActor(image);
            }

            scrollOffset = 0;
        }

        // Pads move at half the scroll distance
        xAmount = -xAmount / 2;

        // Iterating a copy lets removeActor change the children while the loop runs.
        Array<Actor> copy = new Array<>();
        copy.addAll(getChildren());
        for (Actor actor : copy) {
            // A pad is removed once its right edge is at or left of -130; otherwise it gets a move
            // action, so a scroll of 260 moves it by -130.
            if ((actor.getX() + actor.getWidth() + 130) <= 0) {
                removeActor(actor);
            } else {
                actor.addAction(Actions.moveBy(xAmount, 0, duration, interpolation));
            }
        }
    }

    private Image createPad() {
        TextureRegion region;
        // nextInt(4) yields 0 to 3, and 0 takes the default branch.
        switch (random.nextInt(4)) {
            case 1:
                region = assets.getFloraTwo();
                break;

            case 2:
                region = assets.getFloraThree();
                break;

            case 3:
                region = assets.getFloraFour();
                break;

            default:
                region = assets.getFloraOne();
        }

        return padFactory.obtainImage(region);
    }
}
