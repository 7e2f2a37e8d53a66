package com.teltator.portuguesekeyboard.Activitys;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Opens the About screen whether the ad closes or fails to load, so the user gets there either
 * way.
 */
public final class AboutUsAdListener extends AdListener {
    AboutUsAdListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdClosed() {
        Log.i("Ads", "onAdClosed");
        MainActivity mainActivity = this.mainActivity;
        mainActivity.startActivity(new Intent(mainActivity, AboutUS.class));
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Log.i("Ads", "onAdFailedToLoad");
        MainActivity mainActivity = this.mainActivity;
        mainActivity.startActivity(new Intent(mainActivity, AboutUS.class));
    }

    /**
     * These callbacks only log and do not navigate.
     */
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
