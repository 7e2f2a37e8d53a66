/*
 * Long-press handler that saves the main field's selection start and end on the activity and hides
 * the selection bar.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.view.View;

final class SelectionLongClickListener implements View.OnLongClickListener {
    SelectionLongClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final boolean onLongClick(View view) {
        MainActivity.saveSelectionStart(this.mainActivity, MainActivity.editTexts.getMainEditText().getSelectionStart());
        MainActivity.saveSelectionEnd(this.mainActivity, MainActivity.editTexts.getMainEditText().getSelectionEnd());
        this.mainActivity.getSelectionBar().setVisibility(View.GONE);
        // Returning false leaves the long press unconsumed, so the view's own long-press handling
        // still runs.
        return false;
    }

    final MainActivity mainActivity;
}
