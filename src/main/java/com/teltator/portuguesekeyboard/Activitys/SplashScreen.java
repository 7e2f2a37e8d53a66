/*
 * Shows the splash layout without an action bar and posts a SplashRunnable that runs after
 * splashDelayMillis on the thread that created the Handler, which here is the thread running
 * onCreate.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.teltator.portuguesekeyboard.R;

public final class SplashScreen extends AppCompatActivity {

    public static final Companion companion = new Companion();
    /**
     * Delay in milliseconds, here 3000 (3 seconds). The field is static, so it is shared by every
     * SplashScreen instance.
     */
    private static int splashDelayMillis = 3000;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);
        this.hideActionBar();
        (new Handler()).postDelayed(new SplashRunnable(this), splashDelayMillis);
    }

    /**
     * Hides the action bar so that the splash fills the screen.
     */
    private void hideActionBar() {
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * Has no members and only a private constructor, so the companion field above is its sole
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
