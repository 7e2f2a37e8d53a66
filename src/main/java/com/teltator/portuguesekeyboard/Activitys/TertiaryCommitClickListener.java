/*
 * Click handler that replaces the word before the cursor with the activity's next text. It deletes
 * the current word's length plus one character, then commits.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.view.View;
import android.view.inputmethod.InputConnection;

final class TertiaryCommitClickListener implements View.OnClickListener {
    TertiaryCommitClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final void onClick(View view) {
        // The current word comes from the second field.
        this.mainActivity.setCurrentWord(MainActivity.editTexts.getSecondEditText().getText().toString());
        InputConnection inputConnection = this.mainActivity.getInputConnection();
        if (inputConnection != null) {
            // With a three-character word, four characters before the cursor are deleted.
            inputConnection.deleteSurroundingText(this.mainActivity.getCurrentWord().length() + 1, 0);
            inputConnection = this.mainActivity.getInputConnection();
            // The connection is fetched and checked again, and a null at either check throws
            // NullPointerException.
            if (inputConnection != null) {
                inputConnection.commitText(this.mainActivity.getNextText(), 1);
            } else {
                throw new NullPointerException();
            }
        } else {
            throw new NullPointerException();
        }
    }

    final MainActivity mainActivity;
}
