/*
 * Applies the sound checkbox state to the KeyboardSetting activity, then persists the settings
 * with ThemeManager.saveSettings. The Log calls only trace the new state.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.util.Log;
import android.widget.CompoundButton;

import com.teltator.portuguesekeyboard.Utils.ThemeManager;

final class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {

    final KeyboardSetting setting;

    SoundToggleListener(KeyboardSetting keyboardSetting) {
        this.setting = keyboardSetting;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Log.d("Gujarati checkBoxSound bbbb", String.valueOf(isChecked));
        if (isChecked) {
            this.setting.setSoundSetting(true);
            Log.d("Gujarati checkBoxSound if", "" + ThemeManager.instance.getSoundSetting());
        } else {
            this.setting.setSoundSetting(false);
            Log.d("Gujarati checkBoxSound else", "" + ThemeManager.instance.getSoundSetting());
        }
        // The save runs after either branch and writes both flags read back from the activity, so
        // toggling sound also rewrites the current vibrate value unchanged.
        ThemeManager.instance.saveSettings(setting.getApplicationContext(), setting.getSoundSetting(), setting.getVibrateSetting());
    }
}
