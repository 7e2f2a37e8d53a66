package com.teltator.portuguesekeyboard.Activitys;

import android.content.Intent;

/**
 * Opens the main screen once the splash delay has passed and closes the splash.
 */
final class SplashRunnable implements Runnable {
    SplashRunnable(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    public final void run() {
        this.splashScreen.startActivity(new Intent(this.splashScreen, MainActivity.class));
        this.splashScreen.finish();
    }

    final SplashScreen splashScreen;
}
