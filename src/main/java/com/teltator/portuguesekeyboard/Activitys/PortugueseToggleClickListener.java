package com.teltator.portuguesekeyboard.Activitys;

import android.view.View;

final class PortugueseToggleClickListener implements View.OnClickListener {

    final Translator translator;

    PortugueseToggleClickListener(Translator translator) {
        this.translator = translator;
    }

    /**
     * Prediction off: "Portuguese", word mode off, prediction on. Prediction on: "Portuguese_No",
     * last translation spoken, prediction off, word mode left as is.
     */
    public final void onClick(View view) {
        if (!this.translator.isPredictEnabled()) {
            this.translator.setKeyboardMode("Portuguese");
            this.translator.setWordMode(false);
            this.translator.setPredictEnabled(true);
            Translator.showTranslateLayout(this.translator);
        } else if (this.translator.isPredictEnabled()) {
            this.translator.setKeyboardMode("Portuguese_No");
            Translator.speakLastTranslation(this.translator);
            this.translator.setPredictEnabled(false);
        }
    }
}
