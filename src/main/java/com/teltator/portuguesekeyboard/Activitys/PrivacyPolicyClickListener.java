/*
 * Opens the Webview activity from the AboutUS screen with a "Privacy" extra. Webview reads that
 * extra to load the privacy-policy page.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.content.Intent;
import android.view.View;

final class PrivacyPolicyClickListener implements View.OnClickListener {

    final AboutUS aboutUs;

    PrivacyPolicyClickListener(AboutUS aboutUS) {
        this.aboutUs = aboutUS;
    }

    public final void onClick(View view) {
        Intent target = new Intent(this.aboutUs.getApplicationContext(), Webview.class);
        target.putExtra("Privacy", "Privacy");
        this.aboutUs.startActivity(target);
    }
}
