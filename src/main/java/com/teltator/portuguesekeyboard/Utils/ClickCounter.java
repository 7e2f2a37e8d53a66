package com.teltator.portuguesekeyboard.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Holds the editor's submitted text, the in-app keyboard's toggle flag and the gate before a
 * translation request.
 */
public final class ClickCounter {

    public static final ClickCounter instance = new ClickCounter();

    private static boolean toggled;

    private String text = "";
    private boolean cleared;

    public String getLogTag() {
        return "PortugueseKeyboard";
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setCleared(boolean cleared) {
        this.cleared = cleared;
    }

    public static boolean isToggled() {
        return toggled;
    }

    public static void setToggled(boolean toggled) {
        ClickCounter.toggled = toggled;
    }

    /**
     * A translation is requested only while the device has a network connection.
     */
    public boolean shouldTranslate(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
