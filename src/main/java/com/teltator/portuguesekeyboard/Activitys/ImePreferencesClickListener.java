/*
 * Click handler that opens the ImePreferences screen with an explicit intent. The main activity
 * serves both as the intent's context and as the component that starts it.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.content.Intent;
import android.view.View;

import com.teltator.portuguesekeyboard.Keyboard.ImePreferences;

final class ImePreferencesClickListener implements View.OnClickListener {
    ImePreferencesClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final void onClick(View view) {
        this.mainActivity.startActivity(new Intent(this.mainActivity, ImePreferences.class));
    }

    final MainActivity mainActivity;
}
