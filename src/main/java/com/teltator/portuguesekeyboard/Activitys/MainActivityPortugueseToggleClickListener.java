/*
 * Click handler that toggles suggestions on the main activity by switching between the
 * "Portuguese" and "Portuguese_No" layouts and relabeling the keys.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.view.View;

final class MainActivityPortugueseToggleClickListener implements View.OnClickListener {
    MainActivityPortugueseToggleClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final void onClick(View view) {
        if (!this.mainActivity.isSuggestionsEnabled()) {
            // Turning suggestions on also clears shift, and the flag is set before the relabel.
            // The off branch relabels first and clears the flag afterwards.
            this.mainActivity.setLayout("Portuguese");
            this.mainActivity.setShift(false);
            this.mainActivity.setSuggestionsEnabled(true);
            MainActivity.relabelKeys(this.mainActivity);
        } else if (this.mainActivity.isSuggestionsEnabled()) {
            this.mainActivity.setLayout("Portuguese_No");
            MainActivity.relabelKeys(this.mainActivity);
            this.mainActivity.setSuggestionsEnabled(false);
        }
    }

    final MainActivity mainActivity;
}
