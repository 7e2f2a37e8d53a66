package com.teltator.portuguesekeyboard.Activitys;

import android.view.View;

final class PortugueseToggleClickListener implements View.OnClickListener {

    final Translator translator;

    PortugueseToggleClickListener(Translator translator) {
        this.translator = translator;
    }

    /**
     * Flag clear: "Portuguese", word mode off, prediction on. Flag set: "Portuguese_No", last
     * translation spoken, prediction off, word mode left as is.
     */
    public final void onClick(View view) {
        if (!this.translator.isFlagTwo()) {
            this.translator.setKeyboardMode("Portuguese");
            this.translator.setWordMode(false);
            this.translator.setPredictEnabled(true);
            Translator.showTranslateLayout(this.translator);
        } else if (this.translator.isFlagTwo()) {
            this.translator.setKeyboardMode("Portuguese_No");
            Translator.speakLastTranslation(this.translator);
            this.translator.setPredictEnabled(false);
        }
    }
}
