/*
 * Toggles shift on the main screen's in-app keyboard. It flips the activity's shift flag, stores
 * the matching layout name and relabels the keys from it.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.view.View;

final class MainActivityShiftToggleClickListener implements View.OnClickListener {
    MainActivityShiftToggleClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Switches between the plain and shifted layouts and reloads the keys to match. Suggestions
     * are enabled after either change.
     */
    public final void onClick(View view) {
        // The flag decides the direction: true goes back to "Portuguese" and false goes to
        // "Portuguese_Shift"; the name is set before relabelKeys reads it.
        if (this.mainActivity.isShiftEnabled()) {
            this.mainActivity.setLayout("Portuguese");
            this.mainActivity.setShift(false);
            MainActivity.relabelKeys(this.mainActivity);
        } else if (!this.mainActivity.isShiftEnabled()) {
            this.mainActivity.setLayout("Portuguese_Shift");
            this.mainActivity.setShift(true);
            MainActivity.relabelKeys(this.mainActivity);
        } else {
            return;
        }
        this.mainActivity.setSuggestionsEnabled(true);
    }

    /**
     * The activity whose layout, shift and suggestion state this listener changes.
     */
    final MainActivity mainActivity;
}
