package com.teltator.portuguesekeyboard.Activitys;

import android.view.View;

final class MainActivityFlagClickListener implements View.OnClickListener {
    MainActivityFlagClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Hides the settings panel and shows the keyboard panel, then clears window flag 1024.
     */
    public final void onClick(View view) {
        MainActivity.hideSettingsPanel(this.mainActivity);
        MainActivity.showKeyboardPanel(this.mainActivity);
        this.mainActivity.getWindow().clearFlags(1024);
    }

    final MainActivity mainActivity;
}
