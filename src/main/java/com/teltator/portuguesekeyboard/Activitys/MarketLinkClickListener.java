/*
 * Click handler that opens a store listing through the market: scheme. If no activity can handle
 * that intent, it falls back to the web address.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class MarketLinkClickListener implements View.OnClickListener {
    MarketLinkClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final void onClick(View view) {
        Uri uri = Uri.parse("market://details?id=com.example.wallpapers");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // These flags keep the store page out of the back stack and open it in a new task each
        // time. The fallback intent carries none of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            this.mainActivity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            // If no browser handles this intent either, the ActivityNotFoundException is not
            // caught here.
            this.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.wallpapers")));
        }
    }

    final MainActivity mainActivity;
}
