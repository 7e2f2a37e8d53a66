package com.teltator.portuguesekeyboard.Activitys;

import com.google.android.gms.ads.AdListener;

/**
 * When the ad is closed, the main activity shows its home panel again.
 */
public final class MainActivityAdListener extends AdListener {
    MainActivityAdListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdClosed() {
        MainActivity.showHomePanel(this.mainActivity);
    }

    final MainActivity mainActivity;
}
