package com.teltator.portuguesekeyboard.Activitys;

import android.view.View;
import android.view.WindowManager;

final class MainActivityFlagClickListener implements View.OnClickListener {
    MainActivityFlagClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Hides the home panel and shows the keyboard panel, then leaves full screen.
     */
    public final void onClick(View view) {
        MainActivity.hideHomePanel(this.mainActivity);
        MainActivity.showKeyboardPanel(this.mainActivity);
        this.mainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    final MainActivity mainActivity;
}
