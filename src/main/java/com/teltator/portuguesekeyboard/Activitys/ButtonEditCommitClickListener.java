/*
 * Click handler that swaps the word being typed for the fourth field's text and then commits the
 * activity's next text. A missing input connection throws NullPointerException.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.view.View;
import android.view.inputmethod.InputConnection;

final class ButtonEditCommitClickListener implements View.OnClickListener {
    ButtonEditCommitClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final void onClick(View view) {
        InputConnection inputConnection = this.mainActivity.getInputConnection();
        if (inputConnection != null) {
            // This deletes the old current word's length plus one character before the cursor. For
            // "casa" that is 5 characters.
            inputConnection.deleteSurroundingText(this.mainActivity.getCurrentWord().length() + 1, 0);
            // Unlike the other commit handlers, the fourth field's text is stored only after the
            // deletion, so the deletion length comes from the previous word.
            this.mainActivity.setCurrentWord(MainActivity.editTexts.getFourthEditText().getText().toString());
            inputConnection = this.mainActivity.getInputConnection();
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
