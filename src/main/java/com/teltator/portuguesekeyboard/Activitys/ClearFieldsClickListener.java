/*
 * Clears both the input field and the translated-text view of the Translator activity when the
 * attached view is clicked.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.view.View;

final class ClearFieldsClickListener implements View.OnClickListener {

    final Translator translator;

    ClearFieldsClickListener(Translator translator) {
        this.translator = translator;
    }

    public final void onClick(View view) {
        this.translator.getInputEditText().setText("");
        this.translator.getTranslateText().setText("");
    }
}
