/*
 * Starts a translation from the Translator screen. It swaps the keyboard layout for the translate
 * layout, then stores the trimmed input as pending text along with its UTF-8 URL encoding. If
 * ClickCounter.instance.shouldTranslate allows it, the translate layout is hidden and a
 * TranslateTask runs on the input.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.view.View;
import android.widget.Toast;

import com.teltator.portuguesekeyboard.Utils.ClickCounter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class TranslateClickListener implements View.OnClickListener {

    final Translator translator;

    TranslateClickListener(Translator translator) {
        this.translator = translator;
    }

    public final void onClick(View view) {
        // The layouts switch before the empty check, so empty input still leaves the translate
        // layout visible with only a toast.
        this.translator.getKeyboardLayout().setVisibility(View.GONE);
        this.translator.getTranslateLayout().setVisibility(View.VISIBLE);
        this.translator.setPendingText(this.translator.getInputEditText().getText().toString().trim());
        if (this.translator.getPendingText().length() > 0) {
            try {
                this.translator.setEncodedText(URLEncoder.encode(this.translator.getPendingText(), "utf-8"));
                if (ClickCounter.instance.shouldTranslate(this.translator)) {
                    Translator.hideTranslateLayout(this.translator);
                    // The task gets the untrimmed field text, not the pending text. For "  olá "
                    // the pending text is "olá", but the task receives the spaces too.
                    this.translator.new TranslateTask().execute(this.translator.getInputEditText().getText().toString());
                }
            } catch (UnsupportedEncodingException e1) {
                // Failures are only printed, so the encoded text may already be set.
                e1.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else {
            Toast.makeText(this.translator.getApplicationContext(), "Please Enter the text", Toast.LENGTH_SHORT).show();
        }
    }
}
