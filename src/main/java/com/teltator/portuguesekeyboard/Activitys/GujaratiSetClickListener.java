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
     * The value is joined to "" so that a missing value is logged as "null".
     */
    public final void onClick(View view) {
        Log.d("Gujarati set : ", "" + KeyboardSetting.getDefaultInputMethod(keyboardSetting));
    }

    final KeyboardSetting keyboardSetting;
}
