/*
 * Close-button handler: slides the options menu straight down over 0.2 s to y = -height, so a
 * 400-high menu ends at -400 with its top at 0.
 */
package com.weltato.frog.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.weltato.prefs.scene.ui.ButtonListener;

final class MenuHideListener implements ButtonListener {

    final OptionsMenu menu;

    MenuHideListener(OptionsMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick() {
        menu.addAction(Actions.moveTo(menu.getX(), -menu.getHeight(), 0.2f, Interpolation.pow2Out));
    }
}
