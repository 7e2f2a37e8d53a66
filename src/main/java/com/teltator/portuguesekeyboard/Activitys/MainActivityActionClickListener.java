/*
 * Click handler that opens the main activity's action menu through its static showActionMenu
 * helper. The clicked view is not used.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.view.View;

final class MainActivityActionClickListener implements View.OnClickListener {
    MainActivityActionClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final void onClick(View view) {
        MainActivity.showActionMenu(this.mainActivity);
    }

    final MainActivity mainActivity;
}
