/*
 * Click handler that opens the system input method settings screen through
 * ACTION_INPUT_METHOD_SETTINGS, started from the keyboard setting activity.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

final class InputMethodSettingsClickListener implements View.OnClickListener {
    InputMethodSettingsClickListener(KeyboardSetting keyboardSetting) {
        this.keyboardSetting = keyboardSetting;
    }

    public final void onClick(View view) {
        this.keyboardSetting.startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
    }

    final KeyboardSetting keyboardSetting;
}
