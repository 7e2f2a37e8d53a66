/*
 * Exit-dialog callbacks for the main activity. The positive and negative choices both run the
 * activity's back handling, and the positive one first saves the don't-show-again preference.
 */
package com.teltator.portuguesekeyboard.Activitys;

import app.exit.dialog.listener.ExitDialogListener;

import com.teltator.portuguesekeyboard.Utils.AppPrefs;

public final class BackPressDialogListener implements ExitDialogListener {
    BackPressDialogListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onNeutral() {
    }

    @Override
    public void onNegative() {
        this.mainActivity.onBackPressed();
    }

    @Override
    public void onPositive() {
        // The preference is stored before going back, so it is already saved when the back press
        // runs.
        AppPrefs.Companion.setDontShowAgain(this.mainActivity, true);
        this.mainActivity.onBackPressed();
    }

    final MainActivity mainActivity;
}
