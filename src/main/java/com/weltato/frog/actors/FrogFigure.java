package com.weltato.frog.actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * A jointed leg built from three images. rearLeg sits directly in this group, while frontLeg and
 * torso share legGroup, so turning legGroup swings both of them about legGroup's origin.
 */
final class FrogFigure extends Group {

    final FrogActor screen;

    private Image rearLeg;
    private Image torso;

    Image frontLeg;
    Group legGroup;

    public FrogFigure(FrogActor screen) {
        this.screen = screen;

        setOrigin(20, 30);

        rearLeg = new Image(screen.assets.getFrogBackLegTop());
        torso = new Image(screen.assets.getFrogBackLegMiddle());
        frontLeg = new Image(screen.assets.getFrogBackLegBottom());

        legGroup = new Group();
        rearLeg.setOrigin(19, 51);
        rearLeg.setRotation(150);
        rearLeg.setPosition(-5, -20);

        legGroup.setOrigin(13, 63);
        legGroup.setRotation(-15);
        legGroup.setPosition(32, 3);

        frontLeg.setOrigin(10, 21);
        frontLeg.setRotation(15);
        frontLeg.setPosition(4, -18);

        torso.setPosition(2, 0);

        // Add order sets draw order. rearLeg is drawn under legGroup, and torso is drawn over
        // frontLeg.
        addActor(rearLeg);
        legGroup.addActor(frontLeg);
        legGroup.addActor(torso);
        addActor(legGroup);
    }
}
