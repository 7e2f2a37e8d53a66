/*
 * Checks where MainActivity, KeyboardSetting and AboutUS lead by clicking their buttons and
 * reading the intents Robolectric records. started idles the main looper before reading, so starts
 * posted after a click are recorded first. chooseFromActionMenu opens the action popup and calls
 * its listener with the item at a given index. The settings test ties KeyboardSetting's check
 * boxes, ThemeManager and ImePreferences together through the same default SharedPreferences keys,
 * and the privacy test passes AboutUS's intent on to Webview.
 */
package com.teltator.portuguesekeyboard.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.PopupMenu;

import com.teltator.portuguesekeyboard.Keyboard.ImePreferences;
import com.teltator.portuguesekeyboard.R;
import com.teltator.portuguesekeyboard.Utils.ThemeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls read successive
     * starts in order; an intent with no component makes getComponent return null, and this call
     * then throws.
     */
    private static String started(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String chooseFromActionMenu(MainActivity main, int index) {
        main.findViewById(R.id.action_button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calling the listener directly skips showing the popup; indexes 0, 1 and 2 are expected
        // to open Translator, KeyboardSetting and AboutUS.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(index));
        return started(main);
    }

    @Test
    public void actionMenuOpensTranslatorSettingsAndAboutThroughTheAdStandIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After startup work has run, nothing may have started yet, so each later start can be
        // tied to its menu choice.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertEquals(Translator.class.getName(), chooseFromActionMenu(main, 0));
        assertEquals(KeyboardSetting.class.getName(), chooseFromActionMenu(main, 1));
        assertEquals(AboutUS.class.getName(), chooseFromActionMenu(main, 2));
    }

    @Test
    public void homePanelOpensPreferencesAndMoreApps() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.preferences_button).performClick();
        assertEquals(ImePreferences.class.getName(), started(main));
        main.findViewById(R.id.more_apps_button).performClick();
        // This intent is checked by its data string rather than its component, because it is a
        // market link and not a class in the app.
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.example.wallpapers", market.getDataString());
    }

    @Test
    public void soundAndVibrateSettingsAreKept() {
        KeyboardSetting setting = Robolectric.buildActivity(KeyboardSetting.class).setup().get();
        ((CheckBox) setting.findViewById(R.id.sound)).setChecked(true);
        ((CheckBox) setting.findViewById(R.id.vibrate)).setChecked(true);
        ((CheckBox) setting.findViewById(R.id.sound)).setChecked(false);
        // Checking sound, then vibrate, then unchecking sound must leave sound false and vibrate
        // true in storage, so each check box change is expected to be saved, not only the first.
        ThemeManager.instance.loadSettings(setting);
        assertFalse(ThemeManager.instance.getSoundSetting());
        assertTrue(ThemeManager.instance.getVibrateSetting());

        // A new KeyboardSetting and the preference screen must both show the stored values,
        // because they read the same keys.
        KeyboardSetting reopened = Robolectric.buildActivity(KeyboardSetting.class).setup().get();
        assertFalse(((CheckBox) reopened.findViewById(R.id.sound)).isChecked());
        assertTrue(((CheckBox) reopened.findViewById(R.id.vibrate)).isChecked());

        ImePreferences preferences = Robolectric.buildActivity(ImePreferences.class).setup().get();
        assertFalse(((CheckBoxPreference) preferences.findPreference(ThemeManager.SOUND)).isChecked());
        assertTrue(((CheckBoxPreference) preferences.findPreference(ThemeManager.VIBRATE)).isChecked());
    }

    @Test
    public void themesEnableKeyboardAndSet() {
        KeyboardSetting setting = Robolectric.buildActivity(KeyboardSetting.class).setup().get();
        setting.findViewById(R.id.themes).performClick();
        assertEquals(ThemesActivity.class.getName(), started(setting));
        setting.findViewById(R.id.enable_keyboard).performClick();
        // Enable keyboard is expected to open the system input method settings by action, not by
        // class.
        assertEquals("android.settings.INPUT_METHOD_SETTINGS", shadowOf(setting).getNextStartedActivity().getAction());

        // Set is expected to read the default input method from secure settings and log it under
        // the tag "Gujarati set : ". The test stores a known value and finds it as the message of
        // the first log entry with that tag.
        Settings.Secure.putString(setting.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.example/.Ime");
        setting.findViewById(R.id.set).performClick();
        ShadowLog.LogItem last = ShadowLog.getLogsForTag("Gujarati set : ").get(0);
        assertEquals("com.example/.Ime", last.msg);
    }

    @Test
    public void privacyPolicyLoadsInTheWebView() {
        AboutUS about = Robolectric.buildActivity(AboutUS.class).setup().get();
        about.findViewById(R.id.privacy).performClick();
        Intent intent = shadowOf(about).getNextStartedActivity();
        // The intent that AboutUS started is handed to Webview unchanged, so the URL it carries is
        // the one the WebView loads.
        Webview webview = Robolectric.buildActivity(Webview.class, intent).setup().get();
        WebView view = webview.findViewById(R.id.webview);
        assertEquals("https://www.appmaker.example/privacy-policy", shadowOf(view).getLastLoadedUrl());
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("Loading...", shadowOf(progress).getMessage().toString());
        // Calling the client's onPageFinished directly must dismiss the loading dialog that was
        // shown while loading.
        shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
        assertFalse(progress.isShowing());
    }

    @Test
    public void rateOpensTheMarketOrElseTheWebPage() {
        AboutUS about = Robolectric.buildActivity(AboutUS.class).setup().get();
        about.findViewById(R.id.rate).performClick();
        // Robolectric records the start of any intent by default, so the first click is expected
        // to use the market link.
        assertEquals("market://details?id=com.appmaker.hdwallpaper", shadowOf(about).getNextStartedActivity().getDataString());

        String page = "https://play.google.com/store/apps/details?id=com.appmaker.hdwallpaper";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registering a handler for the web page and turning on checkActivities makes intents with
        // no handler fail to start. The market link then cannot start, and the click is expected
        // to fall back to the web page.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        about.findViewById(R.id.rate).performClick();
        assertEquals(page, shadowOf(about).getNextStartedActivity().getDataString());
    }
}
