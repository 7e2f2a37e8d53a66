package com.teltator.portuguesekeyboard.Activitys;

import android.content.Context;
import android.util.Log;
import android.widget.CompoundButton;

import com.teltator.portuguesekeyboard.Utils.ThemeManager;

import kotlin.jvm.internal.Intrinsics;

final class VibrateToggleListener implements CompoundButton.OnCheckedChangeListener {

    final KeyboardSetting setting;

    VibrateToggleListener(KeyboardSetting keyboardSetting) {
        this.setting = keyboardSetting;
    }

    /**
     * Both branches only set the flag. The logs read ThemeManager's value, not the one just set.
     */
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Log.d("Gujarati checkBoxVibrate b ", "" + String.valueOf(isChecked));
        if (isChecked) {
            this.setting.setVibrateSetting(true);
            Log.d("Gujarati checkBoxVibrate if ", "" + ThemeManager.instance.getVibrateSetting());
        } else {
            this.setting.setVibrateSetting(false);
            Log.d("Gujarati checkBoxVibrate else", "" + ThemeManager.instance.getVibrateSetting());
        }
        ThemeManager themeManager = ThemeManager.instance;
        Context applicationContext = setting.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull((Object) applicationContext, "applicationContext");
        // Saves both flags on every change, so the sound value held in KeyboardSetting must be
        // current or it overwrites the saved one.
        themeManager.saveSettings(applicationContext, setting.getSoundSetting(), setting.getVibrateSetting());
    }
}
