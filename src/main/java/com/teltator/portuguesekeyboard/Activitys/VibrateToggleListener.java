/*
 * Applies the vibrate checkbox state to the KeyboardSetting activity, then persists the settings
 * with ThemeManager.saveSettings. The Log calls only trace the new state.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.util.Log;
import android.widget.CompoundButton;

import com.teltator.portuguesekeyboard.Utils.ThemeManager;

final class VibrateToggleListener implements CompoundButton.OnCheckedChangeListener {

    final KeyboardSetting setting;

    VibrateToggleListener(KeyboardSetting keyboardSetting) {
        this.setting = keyboardSetting;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Log.d("Gujarati checkBoxVibrate b ", String.valueOf(isChecked));
        if (isChecked) {
            this.setting.setVibrateSetting(true);
            Log.d("Gujarati checkBoxVibrate if ", "" + ThemeManager.instance.getVibrateSetting());
        } else {
            this.setting.setVibrateSetting(false);
            Log.d("Gujarati checkBoxVibrate else", "" + ThemeManager.instance.getVibrateSetting());
        }
        // The save runs after either branch and writes both flags read back from the activity, so
        // toggling vibrate also rewrites the current sound value unchanged.
        ThemeManager.instance.saveSettings(setting.getApplicationContext(), setting.getSoundSetting(), setting.getVibrateSetting());
    }
}
