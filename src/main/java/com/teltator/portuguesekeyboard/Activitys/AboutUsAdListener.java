/*
 * Ad callback for the main activity that opens the AboutUS screen when an ad is closed or fails to
 * load, so the user reaches that screen either way. The other three callbacks only write their
 * name under the "Ads" log tag.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

public final class AboutUsAdListener extends AdListener {
    AboutUsAdListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdClosed() {
        Log.i("Ads", "onAdClosed");
        this.mainActivity.startActivity(new Intent(this.mainActivity, AboutUS.class));
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.i("Ads", "onAdFailedToLoad");
        // A failed load opens AboutUS too, so the screen is still reached without an ad.
        this.mainActivity.startActivity(new Intent(this.mainActivity, AboutUS.class));
    }

    @Override
    public void onAdLeftApplication() {
        Log.i("Ads", "onAdLeftApplication");
    }

    @Override
    public void onAdLoaded() {
        Log.i("Ads", "onAdLoaded");
    }

    @Override
    public void onAdOpened() {
        Log.i("Ads", "onAdOpened");
    }

    final MainActivity mainActivity;
}
