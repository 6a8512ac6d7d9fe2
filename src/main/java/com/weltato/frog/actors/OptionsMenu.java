/*
 * Options panel sized to its background image, holding music and sound switches and a close
 * button. Each switch starts from its saved setting, on by default, and its listener writes
 * changes back; the close button slides the panel away.
 */
package com.weltato.frog.actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.weltato.frog.asset.MenuAssets;
import com.weltato.prefs.Settings;
import com.weltato.prefs.scene.ui.ImageButton;

public final class OptionsMenu extends Group {

    private Image background;

    private ToggleButton soundToggle;
    private ToggleButton musicToggle;

    private ImageButton closeButton;

    public OptionsMenu(MenuAssets assets) {
        background = new Image(assets.getSettings());
        setSize(background.getWidth(), background.getHeight());

        soundToggle = new ToggleButton(assets.getSwitchOn(), assets.getSwitchOff());
        musicToggle = new ToggleButton(assets.getSwitchOn(), assets.getSwitchOff());

        soundToggle.setOn(Settings.getInstance().getBoolean("sound", true));
        musicToggle.setOn(Settings.getInstance().getBoolean("music", true));

        closeButton = new ImageButton(new Image(assets.getBack()), new Image(assets.getBackPressed()));

        musicToggle.setPosition(160, 195);
        soundToggle.setPosition(160, 55);

        musicToggle.setRotation(3);
        soundToggle.setRotation(-5);

        // y -30 puts the close button partly below the panel's bottom edge.
        closeButton.setPosition(10, -30);

        // Listeners are attached after setOn, and setOn never calls them, so restoring saved
        // values writes nothing back.
        soundToggle.setListener(new SoundToggleListener(this));
        musicToggle.setListener(new MusicToggleListener(this));
        closeButton.setClickHandler(new MenuHideListener(this));

        // Add order sets draw order, so the background is drawn under the switches and button.
        addActor(background);
        addActor(musicToggle);
        addActor(soundToggle);
        addActor(closeButton);
    }
}
