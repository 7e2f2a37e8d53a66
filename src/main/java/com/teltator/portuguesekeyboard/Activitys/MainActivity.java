/*
 * Runs the app's main screen, which has a home panel of buttons and a keyboard panel whose editor
 * is typed into with an in-app keyboard built from string arrays. Key presses commit text through
 * an InputConnection made from the main field. A space commits itself, keeps the word it finished
 * and, while suggestions are on, fills five fields with list words that match that word once
 * accents and case are set aside. Listener classes hold this activity and share its layout name,
 * shift and suggestion flags, selection bounds and stored text through its accessors. The static
 * keyboard, suggestion and translate helpers are also used by Translator.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.teltator.portuguesekeyboard.R;
import com.teltator.portuguesekeyboard.Utils.AppPrefs;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.Normalizer;
import java.util.Locale;
import java.util.Scanner;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The home panel and the editor with its in-app Portuguese keyboard, suggestions, fonts, sizes
 * and colours.
 */
public final class MainActivity extends AppCompatActivity {

    /**
     * Static holder for the main and suggestion fields. Each onCreate fills it again, so the views
     * of the latest instance replace earlier ones.
     */
    public static final EditTexts editTexts = new EditTexts();

    /**
     * Font menu labels, paired by index with the listener array in showFontStyleMenu, so both must
     * keep the same order; each has 14 entries.
     */
    private static final String[] FONT_NAMES = {"Amatic", "Android", "Arabella", "Aragvi", "Ballpark",
            "BlackJar", "Circo", "Monospace", "SeasideResort", "Serif", "Steelfish", "SuperMario",
            "Transformers", "Walkway"};
    /**
     * Sizes offered by showFontSizeMenu; each one is the menu title and is parsed back into a
     * float when it is chosen.
     */
    private static final int[] FONT_SIZES = {14, 18, 24, 30, 36};

    private View homePanel;
    private View keyboardPanel;
    private View selectionBar;
    private View keyboard;
    /**
     * The view that highlightButton last marked as selected; null until the first call.
     */
    private View highlighted;
    /**
     * Made from the main field in onCreate; key presses commit text through it at the field's
     * cursor instead of through a system input method.
     */
    private InputConnection inputConnection;
    private AmbilWarnaDialog colorPickerDialog;
    /**
     * Snapshot set by storeText; null until the first call.
     */
    private Editable spannable;
    /**
     * The word finished by the last space press; getNextText appends a space to it.
     */
    private String currentWord = "";
    /**
     * Name of the string-array that relabelKeys reads; the shift and Portuguese toggles set it to
     * "Portuguese", "Portuguese_Shift" or "Portuguese_No".
     */
    private String layout = "Portuguese";
    private String textToTranslate = "";
    private boolean shift;
    /**
     * When false, a space still finishes the word, but the suggestion fields keep their old text.
     */
    private boolean suggestionsEnabled = true;
    /**
     * Selection bounds set through the static save methods; the colour dialog's OK colours the
     * text between them.
     */
    private int selectionStart;
    private int selectionEnd;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The home panel shows in full screen until the keyboard panel opens.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_main);
        this.homePanel = this.findViewById(R.id.home_panel);
        this.keyboardPanel = this.findViewById(R.id.keyboard_panel);
        this.selectionBar = this.findViewById(R.id.selection_bar);
        this.keyboard = this.findViewById(R.id.keyboard);
        editTexts.mainEditText = this.findViewById(R.id.main_field);
        // The ids follow the slot order of EditTexts.suggestions, so index i is the (i+1)th
        // suggestion field.
        int[] suggestionIds = {R.id.suggestion1, R.id.suggestion2, R.id.suggestion3, R.id.suggestion4, R.id.suggestion5};
        for (int i = 0; i < suggestionIds.length; i++) {
            editTexts.suggestions[i] = this.findViewById(suggestionIds[i]);
        }
        // The EditorInfo is created only to make the call; the connection it returns is what every
        // key writes through.
        this.inputConnection = editTexts.mainEditText.onCreateInputConnection(new EditorInfo());

        this.findViewById(R.id.keyboard_button).setOnClickListener(new MainActivityFlagClickListener(this));
        this.findViewById(R.id.preferences_button).setOnClickListener(new ImePreferencesClickListener(this));
        this.findViewById(R.id.more_apps_button).setOnClickListener(new MarketLinkClickListener(this));
        this.findViewById(R.id.action_button).setOnClickListener(new MainActivityActionClickListener(this));
        this.findViewById(R.id.font_style).setOnClickListener(new FontStyleClickListener(this));
        this.findViewById(R.id.font_size).setOnClickListener(new FontSizeClickListener(this));
        this.findViewById(R.id.color).setOnClickListener(new ColorPickerClickListener(this));
        this.findViewById(R.id.hide_keyboard).setOnClickListener(new HideKeyboardClickListener(this));
        this.findViewById(R.id.toggle_keyboard).setOnClickListener(new ToggleSoftInputClickListener(this));
        this.findViewById(R.id.translate).setOnClickListener(new TextSubmitClickListener(this));
        editTexts.mainEditText.setOnTouchListener(HideSoftInputTouchListener.INSTANCE);
        editTexts.mainEditText.setOnLongClickListener(new SelectionLongClickListener(this));
        // Each slot has its own listener class, and showSuggestions fills the slots from index 0,
        // so the first match lands in the field with CommitTextClickListener.
        editTexts.suggestions[0].setOnClickListener(new CommitTextClickListener(this));
        editTexts.suggestions[1].setOnClickListener(new TertiaryCommitClickListener(this));
        editTexts.suggestions[2].setOnClickListener(new SecondaryCommitClickListener(this));
        editTexts.suggestions[3].setOnClickListener(new ButtonEditCommitClickListener(this));
        editTexts.suggestions[4].setOnClickListener(new FieldCommitClickListener(this));

        // Letter keys commit their own label at the cursor. The space handler commits a space,
        // stores the finished word and shows matches only while suggestions are enabled.
        setUpKeyboard(this.keyboard, key -> this.inputConnection.commitText(((TextView) key).getText(), 1), space -> {
            this.setCurrentWord(finishWord(this.inputConnection));
            if (this.suggestionsEnabled) {
                showSuggestions(editTexts.suggestions, this.currentWord);
            }
        }, new MainActivityShiftToggleClickListener(this), new MainActivityPortugueseToggleClickListener(this),
                new DeleteLongClickListener(this));

        // Built once with black as the starting colour. onOk colours the text between the saved
        // bounds, so the bounds must be saved before the dialog opens; SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps text typed at either edge uncoloured.
        this.colorPickerDialog = new AmbilWarnaDialog(this, Color.BLACK, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            public void onCancel(AmbilWarnaDialog dialog) {
            }

            public void onOk(AmbilWarnaDialog dialog, int color) {
                editTexts.mainEditText.getText().setSpan(new ForegroundColorSpan(color),
                        MainActivity.this.selectionStart, MainActivity.this.selectionEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        });
        // An interstitial starts loading at start-up, and its events go to MainActivityAdListener.
        this.loadInterstitial(new MainActivityAdListener(this));
    }

    /**
     * Back shows the exit dialog, unless its "don't show again" was chosen. The dialog's buttons
     * call onBackPressed, so the dialog is not shown from there.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys get the default handling; back is always consumed because the method returns
        // true.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (AppPrefs.Companion.isDontShowAgain(this)) {
            this.onBackPressed();
        } else {
            BackPressDialogListener listener = new BackPressDialogListener(this);
            new AlertDialog.Builder(this).setMessage(R.string.exit_message)
                    .setNeutralButton(R.string.stay, (dialog, which) -> listener.onNeutral())
                    .setNegativeButton(R.string.exit, (dialog, which) -> listener.onNegative())
                    .setPositiveButton(R.string.dont_show_again, (dialog, which) -> listener.onPositive())
                    .show();
        }
        return true;
    }

    /**
     * A new ad object is made on each call and is not kept, so each listener gets events only for
     * its own request.
     */
    void loadInterstitial(AdListener listener) {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(listener);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static EditText inputField() {
        return editTexts.mainEditText;
    }

    public static int selectionStart(MainActivity mainActivity) {
        return mainActivity.selectionStart;
    }

    public static int selectionEnd(MainActivity mainActivity) {
        return mainActivity.selectionEnd;
    }

    public static void saveSelectionStart(MainActivity mainActivity, int selectionStart) {
        mainActivity.selectionStart = selectionStart;
    }

    public static void saveSelectionEnd(MainActivity mainActivity, int selectionEnd) {
        mainActivity.selectionEnd = selectionEnd;
    }

    /**
     * Keeps a copy of the text, spans included, which spannableText returns until the next call.
     */
    public void storeText(Spannable text) {
        this.spannable = new SpannableStringBuilder(text);
    }

    public Editable spannableText() {
        return this.spannable;
    }

    public InputConnection getInputConnection() {
        return this.inputConnection;
    }

    public String getCurrentWord() {
        return this.currentWord;
    }

    public void setCurrentWord(String currentWord) {
        this.currentWord = currentWord;
    }

    /**
     * The current word plus a trailing space; for example, "casa" gives "casa ".
     */
    public String getNextText() {
        return this.currentWord + " ";
    }

    public View keyboardView() {
        return this.keyboard;
    }

    public View getSelectionBar() {
        return this.selectionBar;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public boolean isShiftEnabled() {
        return this.shift;
    }

    public void setShift(boolean shift) {
        this.shift = shift;
    }

    public boolean isSuggestionsEnabled() {
        return this.suggestionsEnabled;
    }

    public void setSuggestionsEnabled(boolean suggestionsEnabled) {
        this.suggestionsEnabled = suggestionsEnabled;
    }

    /**
     * Stores the URL-encoded text that the next TranslateTask sends.
     */
    public void setTextToTranslate(String text) {
        this.textToTranslate = text;
    }

    /**
     * Relabels the keys from the string-array named after the current layout.
     */
    public static void relabelKeys(MainActivity mainActivity) {
        labelKeys(mainActivity.keyboard, mainActivity.layout);
    }

    public static void showHomePanel(MainActivity mainActivity) {
        mainActivity.homePanel.setVisibility(View.VISIBLE);
    }

    public static void hideHomePanel(MainActivity mainActivity) {
        mainActivity.homePanel.setVisibility(View.GONE);
    }

    public static void showKeyboardPanel(MainActivity mainActivity) {
        mainActivity.keyboardPanel.setVisibility(View.VISIBLE);
    }

    public static AmbilWarnaDialog getColorPickerDialog(MainActivity mainActivity) {
        return mainActivity.colorPickerDialog;
    }

    /**
     * At most one view stays highlighted, because the previous one is cleared first; passing the
     * same view again leaves it selected.
     */
    public void highlightButton(View view) {
        if (this.highlighted != null) {
            this.highlighted.setSelected(false);
        }
        view.setSelected(true);
        this.highlighted = view;
    }

    /**
     * The items use ids 0, 1 and 2, and any id other than 0 or 1 is treated as About. Settings
     * opens at once, while translator and About go through an interstitial load with their own
     * listeners.
     */
    public static void showActionMenu(MainActivity mainActivity) {
        PopupMenu menu = new PopupMenu(mainActivity, mainActivity.findViewById(R.id.action_button));
        menu.getMenu().add(0, 0, 0, R.string.translator);
        menu.getMenu().add(0, 1, 1, R.string.keyboard_settings);
        menu.getMenu().add(0, 2, 2, R.string.about);
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 0) {
                mainActivity.loadInterstitial(new TranslatorAdListener(mainActivity));
            } else if (item.getItemId() == 1) {
                mainActivity.startActivity(new Intent(mainActivity, KeyboardSetting.class));
            } else {
                mainActivity.loadInterstitial(new AboutUsAdListener(mainActivity));
            }
            return true;
        });
        menu.show();
    }

    public static void showFontSizeMenu(MainActivity mainActivity, View anchor) {
        PopupMenu menu = new PopupMenu(mainActivity, anchor);
        for (int size : FONT_SIZES) {
            menu.getMenu().add(String.valueOf(size));
        }
        menu.setOnMenuItemClickListener(item -> {
            // The title is the size number, for example "24", which is parsed to 24f and applied
            // in sp, the unit of setTextSize(float).
            editTexts.mainEditText.setTextSize(Float.parseFloat(item.getTitle().toString()));
            return true;
        });
        menu.show();
    }

    /**
     * Lists the fonts by name under the anchor; each row's click listener applies its own font.
     */
    public static void showFontStyleMenu(MainActivity mainActivity, View anchor) {
        // Listener i goes with FONT_NAMES[i]; fewer names than listeners would throw
        // ArrayIndexOutOfBoundsException.
        View.OnClickListener[] listeners = {new AmaticFontListener(mainActivity), new AndroidFontListener(mainActivity),
                new ArabellaFontListener(mainActivity), new AragviFontListener(mainActivity),
                new BallparkFontListener(mainActivity), new BlackJarFontListener(mainActivity),
                new CircoFontListener(mainActivity), new MonospaceFontListener(mainActivity),
                new SeasideResortFontListener(mainActivity), new SerifFontListener(mainActivity),
                new SteelfishFontListener(mainActivity), new SuperMarioFontListener(mainActivity),
                new TransformersFontListener(mainActivity), new WalkwayFontListener(mainActivity)};
        LinearLayout rows = new LinearLayout(mainActivity);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < listeners.length; i++) {
            TextView row = new TextView(mainActivity);
            row.setText(FONT_NAMES[i]);
            row.setTextSize(18);
            row.setPadding(32, 16, 32, 16);
            row.setOnClickListener(listeners[i]);
            rows.addView(row);
        }
        ScrollView scrollView = new ScrollView(mainActivity);
        scrollView.addView(rows);
        // The width wraps the rows and the height is fixed at 600 pixels, so the ScrollView
        // scrolls the fonts that don't fit; focusable lets the popup take touches and back.
        PopupWindow popup = new PopupWindow(scrollView, ViewGroup.LayoutParams.WRAP_CONTENT, 600, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.showAsDropDown(anchor);
    }

    /**
     * Fills the keyboard's rows with one key a label and joins its keys to their listeners. A
     * click on delete deletes as a long press does.
     */
    static void setUpKeyboard(View keyboard, View.OnClickListener key, View.OnClickListener space,
                              View.OnClickListener shift, View.OnClickListener portuguese, View.OnLongClickListener delete) {
        Context context = keyboard.getContext();
        ViewGroup rows = keyboard.findViewById(R.id.keys);
        LinearLayout row = null;
        // One key is made for each entry of the Portuguese array, ten to a row. For example, 26
        // entries give rows of 10, 10 and 6, so no other layout array may be longer.
        for (int i = 0; i < context.getResources().getStringArray(R.array.Portuguese).length; i++) {
            // The test is true at i = 0, so a row exists before the first key is added.
            if (i % 10 == 0) {
                row = new LinearLayout(context);
                rows.addView(row);
            }
            // Each key has width 0 and weight 1, so a row splits its width evenly among its keys.
            TextView letter = new TextView(context, null, 0, R.style.Tool);
            letter.setTextSize(18);
            letter.setOnClickListener(key);
            row.addView(letter, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // Labels are set only once every row exists, because labelKeys finds each key by its row
        // and column.
        labelKeys(keyboard, "Portuguese");
        keyboard.findViewById(R.id.key_space).setOnClickListener(space);
        keyboard.findViewById(R.id.key_shift).setOnClickListener(shift);
        keyboard.findViewById(R.id.key_portuguese).setOnClickListener(portuguese);
        View deleteKey = keyboard.findViewById(R.id.key_delete);
        deleteKey.setOnLongClickListener(delete);
        // A plain click runs the long-click listener and drops its boolean result.
        deleteKey.setOnClickListener(delete::onLongClick);
    }

    /**
     * Labels the keys from the string-array named after the layout: "Portuguese",
     * "Portuguese_Shift" or "Portuguese_No".
     */
    static void labelKeys(View keyboard, String layout) {
        Resources resources = keyboard.getResources();
        // The array is looked up by name at run time; an unknown name gives id 0, and
        // getStringArray then throws Resources.NotFoundException.
        String[] labels = resources.getStringArray(resources.getIdentifier(layout, "array", keyboard.getContext().getPackageName()));
        ViewGroup rows = keyboard.findViewById(R.id.keys);
        // Label i goes to row i / 10 and key i % 10; for example, label 23 goes to row 2, key 3.
        for (int i = 0; i < labels.length; i++) {
            ((TextView) ((ViewGroup) rows.getChildAt(i / 10)).getChildAt(i % 10)).setText(labels[i]);
        }
    }

    /**
     * Commits a space and returns the word that it finished.
     */
    static String finishWord(InputConnection connection) {
        // Up to 100 characters are read before the space is committed, so the word comes back
        // without that space; "bom dia" gives "dia".
        String before = connection.getTextBeforeCursor(100, 0).toString();
        connection.commitText(" ", 1);
        // With no space in the text, lastIndexOf gives -1 and the whole text is returned; text
        // that already ends in a space gives an empty word.
        return before.substring(before.lastIndexOf(' ') + 1);
    }

    /**
     * Fills the fields with the words of the list that equal the word once accents and case are
     * set aside, and empties the rest.
     */
    static void showSuggestions(TextView[] fields, String word) {
        // The word is reduced once, and each list entry is reduced and compared with it; "Não" and
        // "nao" both become "nao".
        String plainWord = plain(word);
        int count = 0;
        for (String entry : fields[0].getResources().getStringArray(R.array.words)) {
            // Once every field is filled, later matches are skipped, but the loop still reads the
            // rest of the list.
            if (count < fields.length && plain(entry).equals(plainWord)) {
                fields[count++].setText(entry);
            }
        }
        // Clears the unused fields so that matches for an earlier word don't remain.
        while (count < fields.length) {
            fields[count++].setText("");
        }
    }

    /**
     * NFD splits accented letters into a base letter and combining marks, the regex removes the
     * marks, and ROOT keeps the lowercasing independent of the device locale; "Ção" becomes "cao".
     */
    private static String plain(String word) {
        return Normalizer.normalize(word, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /**
     * Asks the translation service for the URL-encoded text in the language. Its address is the
     * system property translate.url, else the default in strings.xml.
     */
    static String translate(Context context, String encodedText, String language) throws IOException, JSONException {
        String address = System.getProperty("translate.url", context.getString(R.string.translate_url));
        // The text is appended exactly as given, so the caller must URL-encode it; the language is
        // the tl value.
        HttpURLConnection connection = (HttpURLConnection) new URL(address
                + "?client=gtx&sl=auto&dt=t&tl=" + language + "&q=" + encodedText).openConnection();
        try (InputStream in = connection.getInputStream()) {
            // The \A delimiter makes the Scanner return the whole body as one token. The first
            // element of the top array holds one array per sentence, and the first string of each
            // is appended in order.
            JSONArray sentences = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray(0);
            StringBuilder translation = new StringBuilder();
            for (int i = 0; i < sentences.length(); i++) {
                translation.append(sentences.getJSONArray(i).getString(0));
            }
            return translation.toString();
        } finally {
            // Disconnects in every case, after try-with-resources has closed the stream.
            connection.disconnect();
        }
    }

    /**
     * The main field and the five suggestion fields.
     */
    public static final class EditTexts {
        /**
         * Set by onCreate; null until then.
         */
        EditText mainEditText;
        /**
         * Five slots, one for each suggestion id in onCreate.
         */
        final EditText[] suggestions = new EditText[5];

        public EditText getMainEditText() {
            return this.mainEditText;
        }

        public EditText getFirstEditText() {
            return this.suggestions[0];
        }

        public EditText getSecondEditText() {
            return this.suggestions[1];
        }

        public EditText getThirdEditText() {
            return this.suggestions[2];
        }

        public EditText getFourthEditText() {
            return this.suggestions[3];
        }

        public EditText getFifthEditText() {
            return this.suggestions[4];
        }
    }

    /**
     * Translates the text stored by setTextToTranslate into Portuguese and puts it in the main
     * field.
     */
    final class TranslateTask extends AsyncTask<String, Void, String> {

        /**
         * Runs off the main thread; any exception is logged and becomes null, which onPostExecute
         * reports.
         */
        protected String doInBackground(String... strings) {
            try {
                return translate(MainActivity.this, MainActivity.this.textToTranslate, "pt");
            } catch (Exception e) {
                Log.e("TranslateTask", "translation failed", e);
                return null;
            }
        }

        /**
         * Runs on the main thread; a result replaces the field's whole text, colour spans
         * included.
         */
        protected void onPostExecute(String translation) {
            if (translation != null) {
                editTexts.mainEditText.setText(translation);
            } else {
                Toast.makeText(MainActivity.this, R.string.translation_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
