package com.teltator.portuguesekeyboard.Activitys;

import android.util.Log;
import android.view.View;

import com.teltator.portuguesekeyboard.Utils.ClickCounter;

/**
 * Click handler that logs the tap under the click counter's log tag, highlights the tapped button,
 * and opens the font style menu with the tapped view passed in.
 */
final class FontStyleClickListener implements View.OnClickListener {
    FontStyleClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final void onClick(View view) {
        Log.d(ClickCounter.instance.getLogTag(), "btnChangeTextFontStyles");
        this.mainActivity.highlightButton(view);
        MainActivity.showFontStyleMenu(this.mainActivity, view);
    }

    final MainActivity mainActivity;
}
