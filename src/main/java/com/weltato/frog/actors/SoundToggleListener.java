/*
 * Sound switch handler: saves the new state under the "sound" setting, which OptionsMenu reads
 * when built, and applies it at once through SoundManager.
 */
package com.weltato.frog.actors;

import com.weltato.prefs.Settings;
import com.weltato.frog.util.SoundManager;

final class SoundToggleListener implements ToggleListener {

    final OptionsMenu menu;

    SoundToggleListener(OptionsMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onChanged(boolean on) {
        Settings.getInstance().setBoolean("sound", on);
        SoundManager.getInstance().setSoundEnabled(on);
    }
}
