/*
 * Speaks the trimmed input text through Translator.speakText when clicked.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.view.View;

final class TrimInputClickListener implements View.OnClickListener {

    final Translator translator;

    TrimInputClickListener(Translator translator) {
        this.translator = translator;
    }

    public final void onClick(View view) {
        Translator.speakText(this.translator, this.translator.getInputEditText().getText().toString().trim());
    }
}
