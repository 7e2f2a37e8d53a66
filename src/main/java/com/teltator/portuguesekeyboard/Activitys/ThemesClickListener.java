/*
 * Opens ThemesActivity from the KeyboardSetting screen when clicked, using the application context
 * to build the intent.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.content.Intent;
import android.view.View;

final class ThemesClickListener implements View.OnClickListener {

    final KeyboardSetting setting;

    ThemesClickListener(KeyboardSetting keyboardSetting) {
        this.setting = keyboardSetting;
    }

    public final void onClick(View view) {
        setting.startActivity(new Intent(setting.getApplicationContext(), ThemesActivity.class));
    }
}
