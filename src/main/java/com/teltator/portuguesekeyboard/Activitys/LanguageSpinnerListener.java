package com.teltator.portuguesekeyboard.Activitys;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.teltator.portuguesekeyboard.Utils.ClickCounter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Reacts to a spinner choice by storing the chosen language and, when there is text to translate,
 * switching to the translate layout and starting a translation.
 */
public final class LanguageSpinnerListener implements AdapterView.OnItemSelectedListener {

    LanguageSpinnerListener(Translator translator) {
        this.translator = translator;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        this.translator.setTempWord(this.translator.getSpinner().getSelectedItem().toString());
        this.translator.setCounter(i);
        Log.d(this.translator.getLanguagePrefix() + "position", "" + this.translator.getSelectedIndex());
        Log.d(this.translator.getLanguagePrefix() + "item", "" + this.translator.getSourceText());
        Translator translator = this.translator;
        String[] languages = translator.getLanguages();
        if (languages != null) {
            // Assumes the spinner position indexes the languages array one to one.
            translator.setPendingInput(languages[i]);
            String str = this.translator.getLanguagePrefix() + "openkeyboard";
            String pendingText = this.translator.getPendingText();
            if (pendingText != null) {
                Log.d(str, pendingText);
                this.translator.getGujLayout().setVisibility(View.GONE);
                this.translator.getTranslateLayout().setVisibility(View.VISIBLE);

                Translator translator2 = this.translator;
                CharSequence charSequence = this.translator.getInputEditText().getText().toString();
                // Trim leading and trailing whitespace
                int length = charSequence.length() - 1;
                int i3 = 0;
                int i4 = 0;
                while (i3 <= length) {
                    boolean z;
                    char charAt = i4 == 0 ? charSequence.charAt(i3) : charSequence.charAt(length);
                    if (charAt <= ' ') {
                        z = true;
                    } else {
                        z = false;
                    }
                    if (i4 == 0) {
                        if (!z) {
                            i4 = 1;
                        } else {
                            i3++;
                        }
                    } else if (!z) {
                        break;
                    } else {
                        length--;
                    }
                }
                translator2.setPendingText(charSequence.subSequence(i3, length + 1).toString());
                // An empty word shows a toast instead of starting a translation.
                if (translator.getWord().length() > 0) {
                    try {
                        String word = translator.getWord();
                        String str2 = "utf-8";
                        // The word is URL-encoded as UTF-8 before it is stored as output text.
                        String encode = URLEncoder.encode(word, str2);
                        translator.setOutputText(encode);
                        // ClickCounter decides whether this selection starts a background
                        // translation.
                        if (ClickCounter.instance.shouldTranslate(translator)) {
                            translator.new TranslateTask().execute(translator.getInputEditText().getText().toString());
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(translator.getApplicationContext(), "Please Enter the text", Toast.LENGTH_SHORT).show();
                }
            } else {
                // A null pending text fails here before any layout changes.
                throw new NullPointerException();
            }
        } else {
            // A null languages array fails before the pending input is set.
            throw new NullPointerException();
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    final Translator translator;
}
