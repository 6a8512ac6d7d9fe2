/*
 * Music switch handler: saves the new state under the "music" setting, which OptionsMenu reads
 * when built, and applies it at once through SoundManager.
 */
package com.weltato.frog.actors;

import com.weltato.prefs.Settings;
import com.weltato.frog.util.SoundManager;

final class MusicToggleListener implements ToggleListener {

    final OptionsMenu menu;

    MusicToggleListener(OptionsMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onChanged(boolean on) {
        Settings.getInstance().setBoolean("music", on);
        SoundManager.getInstance().setMusicEnabled(on);
    }
}
