/*
 * Shares the trimmed input text, prefixed with "Word :- ", through the system chooser as a
 * text/html send intent.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.content.Intent;
import android.view.View;

final class ShareInputClickListener implements View.OnClickListener {

    final Translator translator;

    ShareInputClickListener(Translator translator) {
        this.translator = translator;
    }

    public final void onClick(View view) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/html");
        // The input is not checked for emptiness, so an empty field still shares the bare prefix
        // "Word :- ".
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Word :- " + this.translator.getInputEditText().getText().toString().trim());
        this.translator.startActivity(Intent.createChooser(sendIntent, "Share using"));
    }
}
