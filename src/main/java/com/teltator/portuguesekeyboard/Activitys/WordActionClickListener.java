package com.teltator.portuguesekeyboard.Activitys;

import android.view.View;

/**
 * Clicking only calls Translator.stopSpeaking; the clicked view is ignored.
 */
final class WordActionClickListener implements View.OnClickListener {

    final Translator translator;

    WordActionClickListener(Translator translator) {
        this.translator = translator;
    }

    public final void onClick(View view) {
        Translator.stopSpeaking(this.translator);
    }
}
