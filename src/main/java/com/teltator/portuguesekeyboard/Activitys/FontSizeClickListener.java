/*
 * Click handler that logs the tap under the click counter's log tag, highlights the tapped button,
 * and opens the font size menu with the tapped view passed in.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.util.Log;
import android.view.View;

import com.teltator.portuguesekeyboard.Utils.ClickCounter;

final class FontSizeClickListener implements View.OnClickListener {
    FontSizeClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final void onClick(View view) {
        Log.d(ClickCounter.instance.getLogTag(), "btnChangeTextFontSize");
        this.mainActivity.highlightButton(view);
        MainActivity.showFontSizeMenu(this.mainActivity, view);
    }

    final MainActivity mainActivity;
}
