/*
 * Lazily created singleton around a libGDX Preferences store, which is named after the class of
 * the running application listener. getInstance creates the instance with double-checked locking
 * and then loads the store from Gdx.app on first use. Each setter writes its value and flushes at
 * once.
 */
package com.weltato.prefs;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Settings {

    private static volatile Settings instance = null;
    private static Preferences prefs;

    public static Settings getInstance() {
        if (instance == null) {
            synchronized (Settings.class) {
                if (instance == null) {
                    instance = new Settings();
                }
            }
        }

        // Loading the store is separate from creating the instance. A call made before Gdx.app
        // exists throws, but the instance stays created, so a later call can load the store.
        if (prefs == null) {
            Application app = Gdx.app;
            if (app == null) throw new IllegalArgumentException("app can not be null");

            if (prefs == null) {
                String appName = app.getApplicationListener().getClass().getName();
                prefs = app.getPreferences(appName);
            }
            // This repeated call finds both fields set and returns at once.
            getInstance();
        }

        return instance;
    }

    public final void setBoolean(String key, boolean value) {
        // save() flushes every put immediately, so each setter call writes the store.
        prefs.putBoolean(key, value);
        save();
    }
    public final void setInteger(String key, int value) {
        prefs.putInteger(key, value);
        save();
    }
    public final boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }
    public final int getInteger(String key, int defaultValue) {
        return prefs.getInteger(key, defaultValue);
    }
    public final void save() {
        prefs.flush();
    }
}
