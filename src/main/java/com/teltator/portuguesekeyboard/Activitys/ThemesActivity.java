package com.teltator.portuguesekeyboard.Activitys;

import android.support.v7.app.AppCompatActivity;

/**
 * The themes screen: a plain screen that shows its title.
 */
public final class ThemesActivity extends AppCompatActivity {
}
