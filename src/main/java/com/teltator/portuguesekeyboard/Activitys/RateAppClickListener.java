/*
 * Opens the store listing for a fixed package from the AboutUS screen. It tries a market: link
 * first and falls back to the web listing.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class RateAppClickListener implements View.OnClickListener {

    final AboutUS aboutUs;

    RateAppClickListener(AboutUS aboutUS) {
        this.aboutUs = aboutUS;
    }

    public final void onClick(View view) {
        Uri uri = Uri.parse("market://details?id=com.appmaker.hdwallpaper");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            this.aboutUs.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            this.aboutUs.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.appmaker.hdwallpaper")));
        }
    }
}
