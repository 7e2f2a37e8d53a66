/*
 * Spinner handler for the Translator screen. On each selection it stores the chosen item's text
 * and position, then takes the target language from the language array at that position. When
 * pending text exists, it swaps the keyboard layout for the translate layout and trims the input
 * field's text. If the trimmed text is not empty, it URL-encodes the text and starts a
 * TranslateTask when the click counter allows. Empty text shows a toast. A null language array or
 * null pending text throws NullPointerException.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.teltator.portuguesekeyboard.Utils.ClickCounter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class LanguageSpinnerListener implements AdapterView.OnItemSelectedListener {

    LanguageSpinnerListener(Translator translator) {
        this.translator = translator;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        this.translator.setSourceText(this.translator.getSpinner().getSelectedItem().toString());
        this.translator.setSelectedIndex(position);
        Log.d(this.translator.getLanguagePrefix() + "position", "" + this.translator.getSelectedIndex());
        Log.d(this.translator.getLanguagePrefix() + "item", "" + this.translator.getSourceText());
        String[] languages = this.translator.getLanguages();
        if (languages != null) {
            // The array is indexed by the spinner position, so its entries must follow the
            // spinner's item order. A shorter array throws ArrayIndexOutOfBoundsException.
            this.translator.setTargetLanguage(languages[position]);
            // The old pending text is only null-checked and logged here; it is overwritten below
            // with the trimmed input.
            String pendingText = this.translator.getPendingText();
            if (pendingText != null) {
                Log.d(this.translator.getLanguagePrefix() + "openkeyboard", pendingText);
                this.translator.getKeyboardLayout().setVisibility(View.GONE);
                this.translator.getTranslateLayout().setVisibility(View.VISIBLE);

                CharSequence charSequence = this.translator.getInputEditText().getText().toString();
                // Trim leading and trailing whitespace
                int end = charSequence.length() - 1;
                // The loop moves start past characters at or below ' ' (spaces and control
                // characters), then sets fromEnd and moves end back the same way. For "  oi \n",
                // start stops at 2 and end at 3, which gives "oi". Blank or empty text leaves
                // start past end, so the result is "".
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
                        if (!isSpace) {
                            fromEnd = 1;
                        } else {
                            start++;
                        }
                    } else if (!isSpace) {
                        break;
                    } else {
                        end--;
                    }
                }
                this.translator.setPendingText(charSequence.subSequence(start, end + 1).toString());
                if (this.translator.getPendingText().length() > 0) {
                    try {
                        // The word is URL-encoded as UTF-8 before it is stored as the encoded text.
                        this.translator.setEncodedText(URLEncoder.encode(this.translator.getPendingText(), "utf-8"));
                        // The task receives the untrimmed field text. The trimmed value only
                        // drives the empty check and the encoded text.
                        if (ClickCounter.instance.shouldTranslate(this.translator)) {
                            this.translator.new TranslateTask().execute(this.translator.getInputEditText().getText().toString());
                        }
                    } catch (UnsupportedEncodingException e) {
                        // Exceptions are only printed, so no task starts, and the layouts stay
                        // switched.
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Blank input leaves the translate layout visible and only shows this toast.
                    Toast.makeText(this.translator.getApplicationContext(), "Please Enter the text", Toast.LENGTH_SHORT).show();
                }
            } else {
                throw new NullPointerException();
            }
        } else {
            throw new NullPointerException();
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    final Translator translator;
}
