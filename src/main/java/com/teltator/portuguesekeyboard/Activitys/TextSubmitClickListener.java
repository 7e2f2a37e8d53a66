/*
 * Click handler that trims the main field's text, stores it on the click counter and writes it
 * back into the field. Non-empty text is then URL-encoded as the activity's text to translate, and
 * the field is cleared. A TranslateTask starts when the counter allows, and the counter is marked
 * as cleared. Empty text shows a toast instead.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.view.View;
import android.widget.Toast;

import com.teltator.portuguesekeyboard.Utils.ClickCounter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class TextSubmitClickListener implements View.OnClickListener {
    TextSubmitClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final void onClick(View view) {
        ClickCounter clickCounter = ClickCounter.instance;
        CharSequence charSequence = MainActivity.editTexts.getMainEditText().getText().toString();
        // Trim leading and trailing whitespace
        int end = charSequence.length() - 1;
        // Characters at or below ' ' are skipped from the start, then from the end once fromEnd is
        // set. "\tbom dia " becomes "bom dia", and blank or empty text becomes "" because start
        // passes end.
        int start = 0;
        int fromEnd = 0;
        while (start <= end) {
            boolean isSpace;
            char charAt = fromEnd == 0 ? charSequence.charAt(start) : charSequence.charAt(end);
            if (charAt <= ' ') {
                isSpace = true;
            } else {
                isSpace = false;
            }
            if (fromEnd == 0) {
                if (isSpace) {
                    start++;
                } else {
                    fromEnd = 1;
                }
            } else if (isSpace) {
                end--;
            } else {
                break;
            }
        }
        clickCounter.setText(charSequence.subSequence(start, end + 1).toString());
        // The trimmed text is written back first; after a successful encoding the field is emptied
        // again below.
        MainActivity.editTexts.getMainEditText().setText(clickCounter.getText());
        if (clickCounter.getText().length() > 0) {
            try {
                this.mainActivity.setTextToTranslate(URLEncoder.encode(clickCounter.getText(), "utf-8"));
                MainActivity.editTexts.getMainEditText().setText("");
                if (clickCounter.shouldTranslate(this.mainActivity)) {
                    // The task gets the trimmed plain text, while setTextToTranslate holds its
                    // encoded form.
                    this.mainActivity.new TranslateTask().execute(clickCounter.getText());
                }
                // The cleared flag is set whether or not a task started. An exception from
                // encoding or from launching the task skips this line.
                clickCounter.setCleared(true);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this.mainActivity.getApplicationContext(), "Please Enter the text", Toast.LENGTH_SHORT).show();
        }
    }

    final MainActivity mainActivity;
}
