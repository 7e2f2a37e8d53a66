package com.teltator.portuguesekeyboard.Activitys;

import android.view.View;

final class ShiftToggleClickListener implements View.OnClickListener {

    final Translator translator;

    ShiftToggleClickListener(Translator translator) {
        this.translator = translator;
    }

    /**
     * Word mode on: plain "Portuguese" with word mode off. Word mode off: "Portuguese_Shift" with
     * word mode on and candidate views reset.
     */
    public final void onClick(View view) {
        if (this.translator.isWordMode()) {
            this.translator.setKeyboardMode("Portuguese");
            this.translator.setWordMode(false);
            Translator.showTranslateLayout(this.translator);
        } else {
            if (this.translator.isWordMode()) {
                return;
            }
            this.translator.setKeyboardMode("Portuguese_Shift");
            this.translator.setWordMode(true);
            Translator.resetCandidateViews(this.translator);
        }
        // Runs after either switch; only the early return above skips it.
        this.translator.setPredictEnabled(true);
    }
}
