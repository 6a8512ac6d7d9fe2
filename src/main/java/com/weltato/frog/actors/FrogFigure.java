package com.weltato.frog.actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * A jointed back leg built from three images. topPart sits directly in this group, while
 * bottomPart and middlePart share legGroup, so turning legGroup swings both of them about
 * legGroup's origin.
 */
final class FrogFigure extends Group {

    final FrogActor frog;

    private Image topPart;
    private Image middlePart;

    Image bottomPart;
    Group legGroup;

    public FrogFigure(FrogActor frog) {
        this.frog = frog;

        setOrigin(20, 30);

        topPart = new Image(frog.assets.getFrogBackLegTop());
        middlePart = new Image(frog.assets.getFrogBackLegMiddle());
        bottomPart = new Image(frog.assets.getFrogBackLegBottom());

        legGroup = new Group();
        topPart.setOrigin(19, 51);
        topPart.setRotation(150);
        topPart.setPosition(-5, -20);

        legGroup.setOrigin(13, 63);
        legGroup.setRotation(-15);
        legGroup.setPosition(32, 3);

        bottomPart.setOrigin(10, 21);
        bottomPart.setRotation(15);
        bottomPart.setPosition(4, -18);

        middlePart.setPosition(2, 0);

        // Add order sets draw order. topPart is drawn under legGroup, and middlePart is drawn over
        // bottomPart.
        addActor(topPart);
        legGroup.addActor(bottomPart);
        legGroup.addActor(middlePart);
        addActor(legGroup);
    }
}
