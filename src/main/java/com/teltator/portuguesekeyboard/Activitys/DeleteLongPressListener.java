/*
 * On a long press, deletes one character before the cursor through the Translator's input
 * connection and reports the press as handled.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;

final class DeleteLongPressListener implements View.OnLongClickListener {

    final Translator translator;

    DeleteLongPressListener(Translator translator) {
        this.translator = translator;
    }

    public final boolean onLongClick(View view) {
        InputConnection inputConnectionValue = this.translator.getInputConnectionValue();
        if (inputConnectionValue != null) {
            // The arguments 1 and 0 remove one character before the cursor and none after it, so
            // each long press deletes exactly one character.
            inputConnectionValue.deleteSurroundingText(1, 0);
            Log.d("Translator : long press", "true");
            return true;
        }
        throw new NullPointerException();
    }
}
