/*
 * Swaps the last finished word for the suggestion shown in textView3. It deletes that word plus
 * one preceding character through the Translator's input connection, then stores the suggestion as
 * the current key, then commits the Translator's input text.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.view.View;
import android.view.inputmethod.InputConnection;

final class SuggestionDClickListener implements View.OnClickListener {

    final Translator translator;

    SuggestionDClickListener(Translator translator) {
        this.translator = translator;
    }

    /**
     * Replaces the last finished word with the suggestion shown in textView3. A null input
     * connection throws NullPointerException before any text is touched.
     */
    public final void onClick(View view) {
        InputConnection inputConnectionValue = this.translator.getInputConnectionValue();
        if (inputConnectionValue != null) {
            // For a finished word "casa" (4 characters), 5 characters before the cursor are
            // removed. An empty word still removes one character.
            inputConnectionValue.deleteSurroundingText(this.translator.getFinishedWord().length() + 1, 0);
            // Here the current key is set after the deletion, so getFinishedWord is read before
            // setCurrentKey runs. The A, B, C and E listeners set the key first.
            this.translator.setCurrentKey(Translator.companion.getTextView3().getText().toString());
            inputConnectionValue = this.translator.getInputConnectionValue();
            if (inputConnectionValue != null) {
                // A new cursor position of 1 places the cursor just after the committed text.
                inputConnectionValue.commitText(this.translator.getInputText(), 1);
            } else {
                throw new NullPointerException();
            }
        } else {
            throw new NullPointerException();
        }
    }
}
