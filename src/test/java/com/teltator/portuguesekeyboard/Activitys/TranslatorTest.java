/*
 * Exercises the Translator screen, and MainActivity's translate button, against a local HTTP
 * server started once for the whole class. The server's address reaches the app through the
 * translate.url system property. Translation finishes on a background task, so await polls: it
 * sleeps, then idles the main looper so posted results get applied, until a condition holds. Each
 * test gets a fresh Translator with MyEditText.isTranslateMode reset, because that flag is static
 * and would otherwise carry over between tests. The keyboard tests reuse MainScreenTest's type and
 * key helpers on the Translator's own keyboard view.
 */
package com.teltator.portuguesekeyboard.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sun.net.httpserver.HttpServer;
import com.teltator.portuguesekeyboard.R;
import com.teltator.portuguesekeyboard.Utils.MyEditText;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import translate.TranslateServer;

@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {

    private static HttpServer server;
    private Translator translator;

    @BeforeClass
    public static void startTranslationService() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server's address to
        // build the URL.
        server = TranslateServer.start(0);
        System.setProperty("translate.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/translate_a/single");
    }

    @AfterClass
    public static void stopTranslationService() {
        // Clearing the property after the class keeps this server's URL from reaching later test
        // classes.
        server.stop(0);
        System.clearProperty("translate.url");
    }

    @Before
    public void open() {
        MyEditText.isTranslateMode = false;
        translator = Robolectric.buildActivity(Translator.class).setup().get();
        // Runs work posted during creation, so each test starts from a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, while a TranslateTask runs in the background. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds; if the condition still does not hold,
        // the final assert fails.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private void click(int id) {
        translator.findViewById(id).performClick();
    }

    private String translation() {
        return translator.getTranslateText().getText().toString();
    }

    @Test
    public void translatesIntoTheChosenLanguage() throws Exception {
        translator.getInputEditText().setText("good morning");
        click(R.id.translate);
        await(() -> translation().equals("bom dia"));
        assertEquals(View.VISIBLE, translator.getTranslateLayout().getVisibility());

        // Choosing spinner item 2 is expected to translate the same input again into another
        // language without pressing translate.
        translator.getSpinner().setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> translation().equals("buenos días"));
    }

    @Test
    public void emptyInputAsksForTextAndSendsNothing() {
        ShadowToast.reset();
        // Input made only of spaces counts as empty: the test expects a toast, a visible translate
        // layout and an empty translation.
        translator.getInputEditText().setText("   ");
        click(R.id.translate);
        assertEquals("Please Enter the text", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, translator.getTranslateLayout().getVisibility());
        assertEquals("", translation());
    }

    @Test
    public void noRequestWithoutANetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) translator.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, no request may be sent, so the translation stays empty.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        translator.getInputEditText().setText("good morning");
        click(R.id.translate);
        assertEquals(View.VISIBLE, translator.getTranslateLayout().getVisibility());
        assertEquals("", translation());
    }

    @Test
    public void unreachableServiceSaysTheTranslationFailed() throws Exception {
        String address = System.getProperty("translate.url");
        // Pointing the property at a port with no server makes the request fail; finally restores
        // the server URL so later tests still reach it.
        System.setProperty("translate.url", "http://127.0.0.1:1/translate_a/single");
        try {
            ShadowToast.reset();
            translator.getInputEditText().setText("good morning");
            click(R.id.translate);
            await(() -> "Translation failed".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.VISIBLE, translator.getTranslateLayout().getVisibility());
        } finally {
            System.setProperty("translate.url", address);
        }
    }

    @Test
    public void editorTranslatesItsTextIntoPortuguese() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Surrounding spaces are trimmed before sending, and the result replaces the editor's own
        // text instead of going to a separate view.
        MainActivity.inputField().setText("  good morning ");
        main.findViewById(R.id.translate).performClick();
        await(() -> MainActivity.inputField().getText().toString().equals("bom dia"));

        ShadowToast.reset();
        MainActivity.inputField().setText(" ");
        main.findViewById(R.id.translate).performClick();
        assertEquals("Please Enter the text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void speaksInputAndTranslationAndStops() throws Exception {
        ShadowTextToSpeech speech = Shadow.extract(textToSpeech());
        // Speaking trims the input too, so " good morning " is spoken as "good morning".
        translator.getInputEditText().setText(" good morning ");
        click(R.id.speak_input);
        assertEquals("good morning", speech.getLastSpokenText());
        translator.getTranslateText().setText("bom dia");
        click(R.id.speak_translation);
        assertEquals("bom dia", speech.getLastSpokenText());
        click(R.id.stop);
        assertTrue(speech.isStopped());
    }

    private TextToSpeech textToSpeech() {
        return ShadowTextToSpeech.getLastTextToSpeechInstance();
    }

    @Test
    public void copiesSharesAndClears() {
        ClipboardManager clipboard = (ClipboardManager) translator.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy and share trim as well, and share wraps the text with a "Word :- " prefix inside a
        // chooser intent.
        translator.getInputEditText().setText(" casa ");
        translator.getTranslateText().setText("house");
        click(R.id.copy_input);
        assertEquals("casa", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copy", ShadowToast.getTextOfLatestToast());
        click(R.id.copy_translation);
        assertEquals("house", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(R.id.share_input);
        Intent chooser = shadowOf(translator).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Word :- casa", share.getStringExtra(Intent.EXTRA_TEXT));
        click(R.id.share_translation);
        share = shadowOf(translator).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Word :- house", share.getStringExtra(Intent.EXTRA_TEXT));

        // Clear empties both fields, so copying the now empty translation shows a warning toast
        // instead of copying.
        click(R.id.clear);
        assertEquals("", translator.getInputEditText().getText().toString());
        assertEquals("", translation());
        click(R.id.copy_translation);
        assertEquals("Oops write Something", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keyboardTypesAndSwitchesPanels() {
        View keyboard = translator.findViewById(R.id.keyboard);
        // Shift, Á and a long delete leave "ola"; shift, á and a click delete leave it again, so
        // both kinds of delete remove one character.
        MainScreenTest.type(keyboard, "ola");
        keyboard.findViewById(R.id.key_shift).performClick();
        MainScreenTest.type(keyboard, "Á");
        keyboard.findViewById(R.id.key_delete).performLongClick();
        keyboard.findViewById(R.id.key_shift).performClick();
        MainScreenTest.type(keyboard, "á");
        keyboard.findViewById(R.id.key_delete).performClick();
        assertEquals("ola", translator.getInputEditText().getText().toString());

        // As in MainScreenTest, the first Portuguese key press hides ç and the second brings it
        // back.
        keyboard.findViewById(R.id.key_portuguese).performClick();
        assertEquals(null, MainScreenTest.key(keyboard, "ç"));
        keyboard.findViewById(R.id.key_portuguese).performClick();
        assertEquals("ç", ((android.widget.TextView) MainScreenTest.key(keyboard, "ç")).getText().toString());

        // Toggle first shows the translate layout in place of the keyboard layout, and show
        // reverses that; after show, the third toggle is expected to leave the keyboard layout
        // visible and the fourth to show the translate layout.
        click(R.id.toggle_keyboard);
        assertEquals(View.GONE, translator.getKeyboardLayout().getVisibility());
        assertEquals(View.VISIBLE, translator.getTranslateLayout().getVisibility());
        click(R.id.show_keyboard);
        assertEquals(View.VISIBLE, translator.getKeyboardLayout().getVisibility());
        assertEquals(View.GONE, translator.getTranslateLayout().getVisibility());
        click(R.id.toggle_keyboard);
        assertEquals(View.VISIBLE, translator.getKeyboardLayout().getVisibility());
        click(R.id.toggle_keyboard);
        assertEquals(View.VISIBLE, translator.getTranslateLayout().getVisibility());
        // obtain(downTime 0, eventTime 0, action 0 = ACTION_DOWN, x 1, y 1, metaState 0) builds
        // one touch-down event, which is expected to bring back the keyboard layout and hide the
        // translate layout.
        translator.getInputEditText().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 1, 1, 0));
        assertEquals(View.VISIBLE, translator.getKeyboardLayout().getVisibility());
        assertEquals(View.GONE, translator.getTranslateLayout().getVisibility());

        // With the system keyboard dismissed, the toggle back to the keyboard layout shows it and
        // then hides it again, so it never stands beside the layout.
        InputMethodManager imm = (InputMethodManager) translator.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(null, 0);
        click(R.id.toggle_keyboard);
        assertEquals(View.VISIBLE, translator.getKeyboardLayout().getVisibility());
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void portugueseKeySpeaksTheLastTranslation() throws Exception {
        // The Portuguese key is expected to speak the translation from the last request, here "bom
        // dia".
        translator.getInputEditText().setText("good morning");
        click(R.id.translate);
        await(() -> translation().equals("bom dia"));
        translator.findViewById(R.id.key_portuguese).performClick();
        assertEquals("bom dia", ((ShadowTextToSpeech) Shadow.extract(textToSpeech())).getLastSpokenText());
    }

    @Test
    public void suggestionReplacesTheWord() {
        View keyboard = translator.findViewById(R.id.keyboard);
        MainScreenTest.type(keyboard, "eu nao ");
        // The suggestion view is reached through the static Translator.companion, not through the
        // activity instance.
        assertEquals("não", Translator.companion.getTextView1().getText().toString());
        Translator.companion.getTextView1().performClick();
        assertEquals("eu não ", translator.getInputEditText().getText().toString());
    }
}
