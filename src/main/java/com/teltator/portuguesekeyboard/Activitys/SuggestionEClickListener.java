package com.teltator.portuguesekeyboard.Activitys;

import android.view.View;
import android.view.inputmethod.InputConnection;

final class SuggestionEClickListener implements View.OnClickListener {

    final Translator translator;

    SuggestionEClickListener(Translator translator) {
        this.translator = translator;
    }

    /**
     * Replaces the last finished word with the suggestion shown in textView4. A null input
     * connection throws NullPointerException before any text is touched.
     */
    public final void onClick(View view) {
        this.translator.setCurrentKey(Translator.companion.getTextView4().getText().toString());
        InputConnection inputConnectionValue = this.translator.getInputConnectionValue();
        if (inputConnectionValue != null) {
            // Removes the word plus one extra character before the cursor: for "casa" (4 chars), 5
            // are removed. An empty word still removes one.
            inputConnectionValue.deleteSurroundingText(this.translator.getFinishedWord().length() + 1, 0);
            inputConnectionValue = this.translator.getInputConnectionValue();
            if (inputConnectionValue != null) {
                inputConnectionValue.commitText(this.translator.getInputText(), 1);
            } else {
                throw new NullPointerException();
            }
        } else {
            throw new NullPointerException();
        }
    }
}
