/*
 * Copies the trimmed input text of the Translator activity to the clipboard with
 * Translator.copyToClipboard and confirms with a "Copy" toast. Blank input copies nothing and
 * shows a prompt toast instead.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.view.View;
import android.widget.Toast;

final class CopyInputClickListener implements View.OnClickListener {

    final Translator translator;

    CopyInputClickListener(Translator translator) {
        this.translator = translator;
    }

    public final void onClick(View view) {
        // Because the text is trimmed first, input of only spaces or newlines counts as empty and
        // takes the prompt branch.
        if (this.translator.getInputEditText().getText().toString().trim().length() > 0) {
            Translator.copyToClipboard(this.translator, this.translator.getInputEditText().getText().toString().trim());
            Toast.makeText(this.translator.getApplicationContext(), "Copy", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this.translator.getApplicationContext(), "Oops write Something", Toast.LENGTH_SHORT).show();
    }
}
