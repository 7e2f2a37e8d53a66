/*
 * Runs the translator screen: an input field typed with the keyboard that
 * MainActivity.setUpKeyboard builds, a spinner of target languages and a result view with speak,
 * copy and share buttons. onCreate wires each control to a listener class that holds this activity
 * and uses its accessors for the pending and encoded text, target language, word mode and
 * prediction flag. Translation runs in TranslateTask, which passes the stored encoded text and
 * language to MainActivity.translate. The speech engine is created in onCreate and shut down in
 * onDestroy.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.teltator.portuguesekeyboard.R;

import java.util.Locale;

/**
 * Translates the input, typed on the in-app Portuguese keyboard, into the chosen language; speaks,
 * copies and shares the input and the translation.
 */
public final class Translator extends AppCompatActivity {

    /**
     * Static holder of the five suggestion views; each onCreate fills it again, so the latest
     * instance's views replace earlier ones.
     */
    public static final Companion companion = new Companion();

    private EditText inputEditText;
    private TextView translateText;
    private Spinner spinner;
    private View keyboardLayout;
    private View translateLayout;
    private View keyboard;
    private InputConnection inputConnectionValue;
    /**
     * Filled in onCreate from the language_codes array.
     */
    private String[] languages;
    private TextToSpeech textToSpeech;
    private String sourceText;
    private int selectedIndex;
    /**
     * Defaults to "pt" until setTargetLanguage stores another code.
     */
    private String targetLanguage = "pt";
    private String pendingText = "";
    private String encodedText = "";
    private String currentKey = "";
    private String finishedWord = "";
    /**
     * Set only when a translation succeeds, so after a failure speakLastTranslation still speaks
     * the earlier result.
     */
    private String lastTranslation = "";
    private boolean wordMode;
    /**
     * When false, a space still finishes the word, but the suggestion views keep their old text.
     */
    private boolean predictEnabled = true;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_translator);
        this.inputEditText = this.findViewById(R.id.input);
        this.translateText = this.findViewById(R.id.translate_text);
        this.spinner = this.findViewById(R.id.spinner);
        this.keyboardLayout = this.findViewById(R.id.keyboard_layout);
        this.translateLayout = this.findViewById(R.id.translate_layout);
        this.keyboard = this.findViewById(R.id.keyboard);
        this.inputConnectionValue = this.inputEditText.onCreateInputConnection(new EditorInfo());
        this.languages = this.getResources().getStringArray(R.array.language_codes);
        // The engine starts asynchronously, and Portuguese is set as its language only when the
        // callback reports SUCCESS.
        this.textToSpeech = new TextToSpeech(this, status -> {
            if (status == TextToSpeech.SUCCESS) {
                this.textToSpeech.setLanguage(new Locale("pt"));
            }
        });

        // Names come from language_names and codes from language_codes, so the two arrays must
        // stay in the same order.
        this.spinner.setAdapter(ArrayAdapter.createFromResource(this, R.array.language_names, android.R.layout.simple_spinner_item));
        this.spinner.setOnItemSelectedListener(new LanguageSpinnerListener(this));
        this.inputEditText.setOnTouchListener(new TranslatorTouchListener(this));
        this.findViewById(R.id.translate).setOnClickListener(new TranslateClickListener(this));
        this.findViewById(R.id.toggle_keyboard).setOnClickListener(new ToggleKeyboardClickListener(this));
        this.findViewById(R.id.speak_input).setOnClickListener(new TrimInputClickListener(this));
        this.findViewById(R.id.speak_translation).setOnClickListener(new TrimOutputClickListener(this));
        this.findViewById(R.id.stop).setOnClickListener(new WordActionClickListener(this));
        this.findViewById(R.id.copy_input).setOnClickListener(new CopyInputClickListener(this));
        this.findViewById(R.id.copy_translation).setOnClickListener(new CopyOutputClickListener(this));
        this.findViewById(R.id.share_input).setOnClickListener(new ShareInputClickListener(this));
        this.findViewById(R.id.share_translation).setOnClickListener(new ShareOutputClickListener(this));
        this.findViewById(R.id.clear).setOnClickListener(new ClearFieldsClickListener(this));
        this.findViewById(R.id.show_keyboard).setOnClickListener(new SecondaryActionClickListener(this));

        // The ids follow the slot order of Companion.textViews; textView10 fills the fifth slot.
        int[] textViewIds = {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView10};
        for (int i = 0; i < textViewIds.length; i++) {
            companion.textViews[i] = this.findViewById(textViewIds[i]);
        }
        companion.getTextView1().setOnClickListener(new SuggestionAClickListener(this));
        companion.getTextView2().setOnClickListener(new SuggestionCClickListener(this));
        companion.getTextView3().setOnClickListener(new SuggestionDClickListener(this));
        companion.getTextView4().setOnClickListener(new SuggestionEClickListener(this));
        companion.getTextView10().setOnClickListener(new SuggestionBClickListener(this));

        // Same keyboard set-up as in MainActivity, but the finished word goes to finishedWord and
        // matches go to the companion's views.
        MainActivity.setUpKeyboard(this.keyboard, key -> this.inputConnectionValue.commitText(((TextView) key).getText(), 1), space -> {
            this.finishedWord = MainActivity.finishWord(this.inputConnectionValue);
            if (this.predictEnabled) {
                MainActivity.showSuggestions(companion.textViews, this.finishedWord);
            }
        }, new ShiftToggleClickListener(this), new PortugueseToggleClickListener(this), new DeleteLongPressListener(this));
    }

    protected void onDestroy() {
        // Releases the speech engine before the activity is torn down.
        this.textToSpeech.shutdown();
        super.onDestroy();
    }

    public EditText getInputEditText() {
        return this.inputEditText;
    }

    public TextView getTranslateText() {
        return this.translateText;
    }

    public Spinner getSpinner() {
        return this.spinner;
    }

    public View getKeyboardLayout() {
        return this.keyboardLayout;
    }

    public View getTranslateLayout() {
        return this.translateLayout;
    }

    public InputConnection getInputConnectionValue() {
        return this.inputConnectionValue;
    }

    /**
     * The language codes, one to one with the spinner's language names.
     */
    public String[] getLanguages() {
        return this.languages;
    }

    /**
     * A fixed string that TranslateTask uses as its log tag.
     */
    public String getLanguagePrefix() {
        return "Translator ";
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    public String getSourceText() {
        return this.sourceText;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * Stores the code of the language that the next TranslateTask translates into.
     */
    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    public void setPendingText(String pendingText) {
        this.pendingText = pendingText;
    }

    public String getPendingText() {
        return this.pendingText;
    }

    /**
     * Stores the URL-encoded text that the next TranslateTask sends.
     */
    public void setEncodedText(String encodedText) {
        this.encodedText = encodedText;
    }

    /**
     * Relabels the keys from the string-array named by the mode, for example "Portuguese_Shift".
     */
    public void setKeyboardMode(String mode) {
        MainActivity.labelKeys(this.keyboard, mode);
    }

    public boolean isWordMode() {
        return this.wordMode;
    }

    public void setWordMode(boolean wordMode) {
        this.wordMode = wordMode;
    }

    public boolean isPredictEnabled() {
        return this.predictEnabled;
    }

    public void setPredictEnabled(boolean predictEnabled) {
        this.predictEnabled = predictEnabled;
    }

    public void setCurrentKey(String currentKey) {
        this.currentKey = currentKey;
    }

    public String getInputText() {
        // The current key plus a space; "a" gives "a ".
        return this.currentKey + " ";
    }

    /**
     * The word that the last space finished.
     */
    public String getFinishedWord() {
        return this.finishedWord;
    }

    public static void showTranslateLayout(Translator translator) {
        translator.translateLayout.setVisibility(View.VISIBLE);
    }

    public static void hideTranslateLayout(Translator translator) {
        translator.translateLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the keyboard and hides the result in one step.
     */
    public static void showKeyboardLayout(Translator translator) {
        translator.keyboardLayout.setVisibility(View.VISIBLE);
        translator.translateLayout.setVisibility(View.GONE);
    }

    public static void resetCandidateViews(Translator translator) {
        // The views are static, so this empties the views that the latest onCreate stored.
        for (TextView textView : companion.textViews) {
            textView.setText("");
        }
    }

    public static void speakLastTranslation(Translator translator) {
        speakText(translator, translator.lastTranslation);
    }

    public static void stopSpeaking(Translator translator) {
        translator.textToSpeech.stop();
    }

    public static void speakText(Translator translator, String text) {
        // QUEUE_FLUSH drops anything still being spoken or queued, so the new text starts at once.
        translator.textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
    }

    /**
     * Puts the text on the clipboard.
     */
    public static void copyToClipboard(Translator translator, String text) {
        ClipboardManager clipboard = (ClipboardManager) translator.getSystemService(CLIPBOARD_SERVICE);
        // The clip replaces the current clipboard content, with "text" as its label.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * The five suggestion views.
     */
    public static final class Companion {
        /**
         * Five slots filled by onCreate in id order; getTextView10 returns the fifth.
         */
        final TextView[] textViews = new TextView[5];

        public TextView getTextView1() {
            return this.textViews[0];
        }

        public TextView getTextView2() {
            return this.textViews[1];
        }

        public TextView getTextView3() {
            return this.textViews[2];
        }

        public TextView getTextView4() {
            return this.textViews[3];
        }

        public TextView getTextView10() {
            return this.textViews[4];
        }
    }

    /**
     * Translates the text stored by setEncodedText into the language stored by setTargetLanguage,
     * shows it and keeps it as the last translation.
     */
    final class TranslateTask extends AsyncTask<String, Void, String> {

        protected String doInBackground(String... strings) {
            try {
                // The encoded text and language are read when the task runs, not when it is
                // created.
                return MainActivity.translate(Translator.this, Translator.this.encodedText, Translator.this.targetLanguage);
            } catch (Exception e) {
                Log.e(Translator.this.getLanguagePrefix(), "translation failed", e);
                return null;
            }
        }

        /**
         * Runs on the main thread.
         */
        protected void onPostExecute(String translation) {
            if (translation != null) {
                Translator.this.translateText.setText(translation);
                Translator.this.lastTranslation = translation;
            } else {
                Toast.makeText(Translator.this, R.string.translation_failed, Toast.LENGTH_SHORT).show();
            }
            // The result layout is shown even after a failure, and it then still holds the
            // previous translation.
            Translator.this.translateLayout.setVisibility(View.VISIBLE);
        }
    }
}
