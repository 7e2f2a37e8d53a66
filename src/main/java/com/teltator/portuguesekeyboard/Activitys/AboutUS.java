package com.teltator.portuguesekeyboard.Activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.teltator.portuguesekeyboard.R;

/**
 * The About screen, with the privacy policy and a link to rate the app.
 */
public final class AboutUS extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_about);
        this.findViewById(R.id.privacy).setOnClickListener(new PrivacyPolicyClickListener(this));
        this.findViewById(R.id.rate).setOnClickListener(new RateAppClickListener(this));
    }
}
