/*
 * Caches the sound and vibrate flags in memory, backed by two boolean keys in the default
 * SharedPreferences. loadSettings refreshes the cache from storage, so the getters return stored
 * values only after it has run. saveSettings writes both keys and updates the cache right away, so
 * the getters already return the new values before the asynchronous apply has finished.
 */
package com.teltator.portuguesekeyboard.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Keeps the keyboard's sound and vibrate settings in the default SharedPreferences, where the
 * keyboard's preference screen reads and writes them too.
 */
public final class ThemeManager {

    public static final ThemeManager instance = new ThemeManager();

    /**
     * The key names are public so that other readers of the default preferences, such as the
     * ImePreferences check in NavigationTest, look up the same keys.
     */
    public static final String SOUND = "sound";
    public static final String VIBRATE = "vibrate";

    private boolean soundSetting;
    private boolean vibrateSetting;

    public boolean getSoundSetting() {
        return soundSetting;
    }

    public boolean getVibrateSetting() {
        return vibrateSetting;
    }

    public void loadSettings(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        soundSetting = preferences.getBoolean(SOUND, false);
        vibrateSetting = preferences.getBoolean(VIBRATE, false);
    }

    public void saveSettings(Context context, boolean sound, boolean vibrate) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(SOUND, sound)
                .putBoolean(VIBRATE, vibrate)
                .apply();
        soundSetting = sound;
        vibrateSetting = vibrate;
    }
}
