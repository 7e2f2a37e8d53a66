/*
 * Switches the Translator activity back to its keyboard layout when clicked.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.view.View;

final class SecondaryActionClickListener implements View.OnClickListener {

    final Translator translator;

    SecondaryActionClickListener(Translator translator) {
        this.translator = translator;
    }

    public final void onClick(View view) {
        // Delegates entirely to Translator.showKeyboardLayout; nothing else changes here.
        Translator.showKeyboardLayout(this.translator);
    }
}
