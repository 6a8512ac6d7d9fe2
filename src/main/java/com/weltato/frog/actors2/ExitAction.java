/*
 * Scene2d action that removes its target from its parent the first time it acts and reports itself
 * finished at once, closing any sequence it ends.
 */
package com.weltato.frog.actors2;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class ExitAction extends Action {

    final FrogActor owner;
    private Actor target;

    public ExitAction(FrogActor owner, Actor target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final boolean act(float delta) {
        target.remove();
        return true;
    }
}
