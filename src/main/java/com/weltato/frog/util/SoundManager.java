/*
 * Loads the game's two music themes and six sound effects up front and plays them on request, and
 * each play call checks the music or sound flag first. One shared instance comes from getInstance.
 * After dispose, the next getInstance call builds a new manager that reloads every file.
 * setMusicEnabled also stops the themes and restarts the menu theme when music is turned on.
 */
package com.weltato.frog.util;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.weltato.prefs.Settings;

public class SoundManager {	
	/**
	 * Both flags default to true when Settings holds no value. The setters below change only these
	 * fields, not Settings.
	 */
	private boolean musicEnabled = Settings.getInstance().getBoolean("music", true);
	private boolean soundEnabled = Settings.getInstance().getBoolean("sound", true);

	private Music mainTheme;
	private Music menuTheme;
	private Sound slapSound;
	private Sound shotSound;
	private Sound metalSlapSound;
	private Sound bombSound;
	private Sound alarmSound;
	private Sound coinSound;
	AssetManager assets = new AssetManager();

	public SoundManager() {
		assets.load("sfx/main_theme.ogg", Music.class);
		assets.load("sfx/menu_theme.ogg", Music.class);
		assets.load("sfx/slap.ogg", Sound.class);
		assets.load("sfx/shot_slap.ogg", Sound.class);
		assets.load("sfx/metal_slap.ogg", Sound.class);
		assets.load("sfx/bomb.ogg", Sound.class);
		assets.load("sfx/alarm.ogg", Sound.class);
		assets.load("sfx/coin.ogg", Sound.class);

		// finishLoading blocks until every queued file is loaded, and the get calls below would
		// fail on files still pending.
		assets.finishLoading();

		mainTheme = assets.get("sfx/main_theme.ogg");
		menuTheme = assets.get("sfx/menu_theme.ogg");
		slapSound = assets.get("sfx/slap.ogg");
		shotSound = assets.get("sfx/shot_slap.ogg");
		metalSlapSound = assets.get("sfx/metal_slap.ogg");
		bombSound = assets.get("sfx/bomb.ogg");
		alarmSound = assets.get("sfx/alarm.ogg");
		coinSound = assets.get("sfx/coin.ogg");
	}

	public final void playMainTheme() {
		if (musicEnabled) {
			mainTheme.setLooping(true);
			mainTheme.play();
		}
	}

	public final void playMenuTheme() {
		if (musicEnabled) {
			menuTheme.setLooping(true);
			menuTheme.play();
		}
	}

	public final void playAlarm() {
		if (soundEnabled) {
			alarmSound.play();
		}
	}

	public final void playSlap() {
		if (soundEnabled) {
			slapSound.play();
		}
	}

	public final void playShot() {
		if (soundEnabled) {
			shotSound.play();
		}
	}

	public final void playMetalSlap() {
		if (soundEnabled) {
			metalSlapSound.play();
		}
	}

	public final void playBomb() {
		if (soundEnabled) {
			bombSound.play();
		}
	}

	public final void stopMenuTheme() {
		menuTheme.stop();
	}

	private static volatile SoundManager instance;
	private static volatile boolean disposed;

	// a new instance is created after the previous one has been disposed
	public static SoundManager getInstance() {
		if (instance == null || disposed) {
			synchronized (SoundManager.class) {
				// Checked again under the lock, so two threads racing past the first test build
				// only one manager.
				if (instance == null || disposed) {
					instance = new SoundManager();
					disposed = false;
					return instance;
				}
			}
		}
		return instance;
	}

	public final void dispose() {
		if (!disposed) {
			disposed = true;
			assets.dispose();
		}
	}

	public final void playCoin() {
		if (soundEnabled) {
		   coinSound.play();
		}
	}

	public final void setMusicEnabled(boolean musicEnabled) {
		this.musicEnabled = musicEnabled;
		// Both themes stop whatever the new value, so enabling music always restarts on the menu
		// theme, even during play.
		this.stopMenuTheme();
		mainTheme.stop();
		if (musicEnabled) {
			this.playMenuTheme();
		}
	}

	public final void setSoundEnabled(boolean soundEnabled) {
		this.soundEnabled = soundEnabled;
	}
}
