/*
 * Drives MainActivity's in-app keyboard and editor toolbar under Robolectric by clicking real
 * views. It reads results back through MainActivity's static input field and suggestion fields.
 * Every test starts from openKeyboardPanel, which clears ClickCounter's static toggle flag and
 * builds a fresh activity with the keyboard panel showing. The static type and key helpers find
 * keys by their visible label, and TranslatorTest reuses them on the Translator's keyboard. Popups
 * and dialogs are reached through Robolectric shadows, and clickAndIdle drains the paused main
 * looper so a button's posted work has run before anything is asserted.
 */
package com.teltator.portuguesekeyboard.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.teltator.portuguesekeyboard.R;
import com.teltator.portuguesekeyboard.Utils.AppPrefs;
import com.teltator.portuguesekeyboard.Utils.ClickCounter;
import com.teltator.portuguesekeyboard.Utils.TypefaceSpan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private MainActivity activity;

    /**
     * The exit-dialog test also calls this directly, to get a new activity after the previous one
     * has started finishing.
     */
    @Before
    public void openKeyboardPanel() {
        // The toggle flag is static and outlives an earlier test's activity, so it is reset before
        // each new activity is built.
        ClickCounter.setToggled(false);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the keyboard button switches from the home panel to the keyboard panel, which
        // keyboardView and the key lookups rely on.
        activity.findViewById(R.id.keyboard_button).performClick();
    }

    /** Clicks the keyboard's keys for each character: a space on the space key, else the key of that label. */
    static void type(View keyboard, String text) {
        // Each character is one click, so "bom dia" takes seven clicks: six letter keys plus the
        // space key in the middle.
        for (char c : text.toCharArray()) {
            key(keyboard, c == ' ' ? null : String.valueOf(c)).performClick();
        }
    }

    /**
     * Scans each row under the keys container, in order, for the first child whose text equals the
     * label; a null label selects the space key by its id instead.
     */
    static View key(View keyboard, String label) {
        if (label == null) {
            return keyboard.findViewById(R.id.key_space);
        }
        ViewGroup rows = keyboard.findViewById(R.id.keys);
        for (int r = 0; r < rows.getChildCount(); r++) {
            // Every child of keys is cast to ViewGroup and every key to TextView, so any other
            // view type there throws ClassCastException.
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int k = 0; k < row.getChildCount(); k++) {
                if (((TextView) row.getChildAt(k)).getText().toString().equals(label)) {
                    return row.getChildAt(k);
                }
            }
        }
        // Null means no key in the current layout shows the label, which shiftAndPortugueseKeys
        // uses to assert that ç is absent.
        return null;
    }

    private String text() {
        return MainActivity.inputField().getText().toString();
    }

    private void select(int start, int end) {
        MainActivity.inputField().setSelection(start, end);
        // The long click comes after the selection is set, so the field's long-click handling runs
        // on that range.
        MainActivity.inputField().performLongClick();
    }

    @Test
    public void keyboardButtonShowsKeyboardPanelAndLeavesFullScreen() {
        assertEquals(View.GONE, activity.findViewById(R.id.home_panel).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.keyboard_panel).getVisibility());
        // FLAG_FULLSCREEN is a single bit in the window flags, so masking with it yields 0 exactly
        // when the window is not full screen.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void typingAndDeleting() {
        View keyboard = activity.keyboardView();
        type(keyboard, "bom dia");
        assertEquals("bom dia", text());
        // Each delete press is expected to remove one character here: the two long clicks take
        // "bom dia" to "bom d", and the click then removes "d", leaving "bom ".
        keyboard.findViewById(R.id.key_delete).performLongClick();
        keyboard.findViewById(R.id.key_delete).performLongClick();
        assertEquals("bom d", text());
        keyboard.findViewById(R.id.key_delete).performClick();
        assertEquals("bom ", text());
    }

    @Test
    public void shiftAndPortugueseKeys() {
        View keyboard = activity.keyboardView();
        // The key helper matches labels exactly, so "A" is found only while shift shows capital
        // labels, and "a" only after the second shift press shows lowercase labels again.
        keyboard.findViewById(R.id.key_shift).performClick();
        type(keyboard, "A");
        keyboard.findViewById(R.id.key_shift).performClick();
        type(keyboard, "a");
        assertEquals("Aa", text());

        // The Portuguese key toggles: the first press removes ç from the layout and turns
        // suggestions off, so typing "nao " leaves the first suggestion field empty; the second
        // press brings both back.
        keyboard.findViewById(R.id.key_portuguese).performClick();
        assertNull(key(keyboard, "ç"));
        assertFalse(activity.isSuggestionsEnabled());
        type(keyboard, "nao ");
        assertEquals("", MainActivity.editTexts.getFirstEditText().getText().toString());
        keyboard.findViewById(R.id.key_portuguese).performClick();
        assertNotNull(key(keyboard, "ç"));
        assertTrue(activity.isSuggestionsEnabled());
    }

    @Test
    public void suggestionReplacesTheWord() {
        type(activity.keyboardView(), "eu nao ");
        // The word "nao" is expected to give only one suggestion, so the second field stays empty,
        // and clicking the first replaces the typed word while keeping the trailing space.
        assertEquals("não", MainActivity.editTexts.getFirstEditText().getText().toString());
        assertEquals("", MainActivity.editTexts.getSecondEditText().getText().toString());
        MainActivity.editTexts.getFirstEditText().performClick();
        assertEquals("eu não ", text());
    }

    @Test
    public void eachSuggestionFieldCommitsItsOwnWord() {
        type(activity.keyboardView(), "avo ");
        assertEquals("avó", MainActivity.editTexts.getFirstEditText().getText().toString());
        assertEquals("avô", MainActivity.editTexts.getSecondEditText().getText().toString());
        // The five fields are filled by hand, so this checks that each field commits its own
        // current text, not what was suggested for "avo"; each commit leaves exactly that word
        // plus a space, replacing what the previous commit wrote.
        android.widget.EditText[] fields = {MainActivity.editTexts.getFirstEditText(), MainActivity.editTexts.getSecondEditText(),
                MainActivity.editTexts.getThirdEditText(), MainActivity.editTexts.getFourthEditText(), MainActivity.editTexts.getFifthEditText()};
        String[] words = {"pai", "mãe", "avô", "tia", "avó"};
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(words[i]);
            fields[i].performClick();
            assertEquals(words[i] + " ", text());
        }
    }

    @Test
    public void fontMenuAppliesEachFontToTheSelection() {
        type(activity.keyboardView(), "bom dia");
        select(4, 7);
        // The test expects the selection bar to stay GONE even with 4..7 selected by long click.
        assertEquals(View.GONE, activity.getSelectionBar().getVisibility());
        View fontButton = activity.findViewById(R.id.font_style);
        fontButton.performClick();
        assertTrue(fontButton.isSelected());
        // The font popup's content view is a container whose first child holds one row per font,
        // and 14 rows are expected.
        ViewGroup rows = (ViewGroup) ((ViewGroup) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0);
        assertEquals(14, rows.getChildCount());
        Set<Typeface> typefaces = new HashSet<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            rows.getChildAt(i).performClick();
            Editable text = MainActivity.inputField().getText();
            TypefaceSpan[] spans = text.getSpans(0, text.length(), TypefaceSpan.class);
            // Each click adds a span, and the test takes the last one returned as the span just
            // added; it must cover 4..7, the word "dia".
            TypefaceSpan span = spans[spans.length - 1];
            assertEquals(4, text.getSpanStart(span));
            assertEquals(7, text.getSpanEnd(span));
            TextPaint paint = new TextPaint();
            // The typeface is read by letting the span update a fresh TextPaint, the same call
            // drawing uses.
            span.updateDrawState(paint);
            typefaces.add(paint.getTypeface());
            // Only the row labelled Serif is tied to a specific system typeface; the other rows
            // are checked only for being distinct.
            if (((TextView) rows.getChildAt(i)).getText().equals("Serif")) {
                assertSame(Typeface.SERIF, paint.getTypeface());
            }
        }
        // Fourteen distinct typefaces from fourteen rows means no two rows applied the same one.
        assertEquals(14, typefaces.size());
    }

    @Test
    public void sizeMenuSetsTheTextSize() {
        activity.findViewById(R.id.font_size).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu listener is called directly with the third item (index 2), which is expected to
        // set 24 sp, converted to pixels with the display metrics and compared within 0.01 px.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(2));
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, activity.getResources().getDisplayMetrics());
        assertEquals(expected, MainActivity.inputField().getTextSize(), 0.01);
    }

    @Test
    public void colourPickerOkColoursTheSelectionAndCancelDoesNot() {
        type(activity.keyboardView(), "bom dia");
        MainActivity.inputField().setSelection(0, 3);
        activity.findViewById(R.id.color).performClick();
        // The dialog is fetched once and reused for the second round, so the color button is
        // expected to show this same dialog again.
        android.app.AlertDialog picker = MainActivity.getColorPickerDialog(activity).getDialog();
        assertTrue(picker.isShowing());
        // Cancel must add no ForegroundColorSpan, while OK later colors the 0..3 selection, "bom",
        // in black, the color the picker returns when left unchanged.
        clickAndIdle(picker.getButton(DialogInterface.BUTTON_NEGATIVE));
        Editable text = MainActivity.inputField().getText();
        assertEquals(0, text.getSpans(0, text.length(), ForegroundColorSpan.class).length);

        activity.findViewById(R.id.color).performClick();
        clickAndIdle(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Color.BLACK, spans[0].getForegroundColor());
        assertEquals(0, text.getSpanStart(spans[0]));
        assertEquals(3, text.getSpanEnd(spans[0]));
    }

    @Test
    public void hideAndToggleKeyboard() {
        activity.findViewById(R.id.hide_keyboard).performClick();
        assertEquals(View.GONE, activity.keyboardView().getVisibility());
        // Hide sets the keyboard GONE, and the test makes it visible again by hand so the toggle
        // starts from a known state and flips it to GONE and then back to VISIBLE.
        activity.keyboardView().setVisibility(View.VISIBLE);
        activity.findViewById(R.id.toggle_keyboard).performClick();
        assertEquals(View.GONE, activity.keyboardView().getVisibility());
        activity.findViewById(R.id.toggle_keyboard).performClick();
        assertEquals(View.VISIBLE, activity.keyboardView().getVisibility());
    }

    private static void clickAndIdle(View button) {
        button.performClick();
        // Robolectric's paused looper holds posted work, so idling runs whatever the click queued
        // before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog back() {
        // Sends a back key-down straight to onKeyDown and returns the latest dialog, or null when
        // none has been shown since the last reset.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void exitDialogStaysLeavesOrSavesDontShowAgain() {
        // The flag starts cleared so back shows the dialog: neutral keeps the activity open,
        // negative finishes without saving, positive finishes and saves, and once the flag is
        // saved, back finishes with no dialog.
        AppPrefs.Companion.setDontShowAgain(activity, false);
        clickAndIdle(back().getButton(DialogInterface.BUTTON_NEUTRAL));
        assertFalse(activity.isFinishing());
        clickAndIdle(back().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(activity.isFinishing());
        assertFalse(AppPrefs.Companion.isDontShowAgain(activity));

        // A new activity is needed because the previous one is already finishing.
        openKeyboardPanel();
        clickAndIdle(back().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
        assertTrue(AppPrefs.Companion.isDontShowAgain(activity));

        openKeyboardPanel();
        // Resetting clears the last recorded dialog, so a null from back shows that no new dialog
        // appeared.
        ShadowDialog.reset();
        assertNull(back());
        assertTrue(activity.isFinishing());
    }
}
