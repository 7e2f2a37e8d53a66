package com.teltator.portuguesekeyboard.Keyboard;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.teltator.portuguesekeyboard.R;

/**
 * The keyboard's preference screen: sound and vibrate, kept under the keys that ThemeManager
 * reads.
 */
public final class ImePreferences extends PreferenceActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.addPreferencesFromResource(R.xml.ime_preferences);
    }
}
