package com.teltator.portuguesekeyboard.Activitys;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.teltator.portuguesekeyboard.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SplashScreen extends AppCompatActivity {

    public static final SplashScreen.Companion companion;
    /**
     * The static block sets this to 3000 ms again, so change both together.
     */
    private static int splashDelayMillis = 3000;

    static {
        SplashScreen.Companion instance = new SplashScreen.Companion((DefaultConstructorMarker) null);
        companion = instance;
        splashDelayMillis = 3000;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);
        // Handler binds to this thread's looper, so SplashRunnable runs on the main thread once
        // the delay has passed.
        this.j();
        (new Handler()).postDelayed(new SplashRunnable(this), (long) splashDelayMillis);
    }

    /**
     * Hides the action bar so that the splash fills the screen.
     */
    private void j() {
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the private constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
