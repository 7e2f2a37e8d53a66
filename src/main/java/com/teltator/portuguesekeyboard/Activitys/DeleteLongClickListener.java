/*
 * Long-press handler that deletes the single character before the cursor through the main
 * activity's input connection.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.view.View;
import android.view.inputmethod.InputConnection;

final class DeleteLongClickListener implements View.OnLongClickListener {
    DeleteLongClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final boolean onLongClick(View view) {
        InputConnection inputConnection = this.mainActivity.getInputConnection();
        if (inputConnection != null) {
            inputConnection.deleteSurroundingText(1, 0);
            // Returning true consumes the long press, so no click follows it. A missing connection
            // throws NullPointerException instead.
            return true;
        }
        throw new NullPointerException();
    }

    final MainActivity mainActivity;
}
