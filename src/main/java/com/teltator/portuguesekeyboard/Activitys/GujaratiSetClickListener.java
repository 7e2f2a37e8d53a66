package com.teltator.portuguesekeyboard.Activitys;

import android.util.Log;
import android.view.View;

/**
 * Only logs the current setting value and changes nothing.
 */
final class GujaratiSetClickListener implements View.OnClickListener {
    GujaratiSetClickListener(KeyboardSetting keyboardSetting) {
        this.keyboardSetting = keyboardSetting;
    }

    /**
     * The value goes through a StringBuilder so it is logged as a string whatever its type.
     */
    public final void onClick(View view) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("");
        stringBuilder.append(KeyboardSetting.getSettingValue(keyboardSetting));
        Log.d("Gujarati set : ", stringBuilder.toString());
    }

    final KeyboardSetting keyboardSetting;
}
