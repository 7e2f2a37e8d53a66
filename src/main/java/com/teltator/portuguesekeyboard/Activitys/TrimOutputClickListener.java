/*
 * Speaks the trimmed translated text through Translator.speakText when clicked.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.view.View;

final class TrimOutputClickListener implements View.OnClickListener {

    final Translator translator;

    TrimOutputClickListener(Translator translator) {
        this.translator = translator;
    }

    public final void onClick(View view) {
        Translator.speakText(this.translator, this.translator.getTranslateText().getText().toString().trim());
    }
}
