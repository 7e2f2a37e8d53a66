/*
 * Shows the keyboard settings screen and hands each control to a listener built with this
 * activity. ThemeManager loads the saved settings first, and its sound and vibrate values are
 * copied into the two fields. The check boxes then show those values, and the public getters and
 * setters let other code read and change the fields after creation.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;

import com.teltator.portuguesekeyboard.R;
import com.teltator.portuguesekeyboard.Utils.ThemeManager;

/**
 * The keyboard settings: sound and vibrate, themes, enabling the keyboard and the "set" log.
 */
public final class KeyboardSetting extends AppCompatActivity {

    /**
     * The sound and vibrate values as read in onCreate; after that, only the public setters change
     * them.
     */
    private boolean soundSetting;
    private boolean vibrateSetting;

    /**
     * The system's current default input method.
     */
    public static String getDefaultInputMethod(KeyboardSetting keyboardSetting) {
        // Reads the secure setting through the activity's content resolver and returns the id
        // string of the default input method, or null if the setting is absent.
        return Settings.Secure.getString(keyboardSetting.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_keyboard_setting);
        // ThemeManager is loaded with this activity before its getters are read on the next two
        // lines.
        ThemeManager.instance.loadSettings(this);
        this.soundSetting = ThemeManager.instance.getSoundSetting();
        this.vibrateSetting = ThemeManager.instance.getVibrateSetting();
        // The saved values are shown before the listeners are set, so showing them saves nothing.
        CheckBox sound = this.findViewById(R.id.sound);
        sound.setChecked(this.soundSetting);
        sound.setOnCheckedChangeListener(new SoundToggleListener(this));
        CheckBox vibrate = this.findViewById(R.id.vibrate);
        vibrate.setChecked(this.vibrateSetting);
        vibrate.setOnCheckedChangeListener(new VibrateToggleListener(this));
        this.findViewById(R.id.themes).setOnClickListener(new ThemesClickListener(this));
        this.findViewById(R.id.enable_keyboard).setOnClickListener(new InputMethodSettingsClickListener(this));
        // The "set" button gets its own listener, built with this activity like the other
        // controls.
        this.findViewById(R.id.set).setOnClickListener(new GujaratiSetClickListener(this));
    }

    public boolean getSoundSetting() {
        return this.soundSetting;
    }

    public void setSoundSetting(boolean soundSetting) {
        this.soundSetting = soundSetting;
    }

    public boolean getVibrateSetting() {
        return this.vibrateSetting;
    }

    public void setVibrateSetting(boolean vibrateSetting) {
        this.vibrateSetting = vibrateSetting;
    }
}
