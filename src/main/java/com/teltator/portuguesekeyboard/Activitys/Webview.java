/*
 * Shows a web page inside an activity. onCreate enables JavaScript on the WebView and opens a
 * modal "Loading..." ProgressDialog. It then attaches a WebPageClient built from the activity and
 * an AlertDialog. Finally it loads one of two fixed URLs, chosen by the extras of the launching
 * intent. The static getProgressDialog accessor lets other classes reach the private dialog field.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;

import com.teltator.portuguesekeyboard.R;

public final class Webview extends AppCompatActivity {

    private WebView webView;
    private ProgressDialog progressDialog;

    public static final ProgressDialog getProgressDialog(Webview webview) {
        return webview.progressDialog;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.webview);
        this.setTitle("Privacy/Policy");
        // Only whether an extra is non-null matters, not its value. "About" is checked first, so
        // it wins when both extras are present.
        String aboutUs = this.getIntent().getStringExtra("About");
        String privacy = this.getIntent().getStringExtra("Privacy");
        this.webView = this.findViewById(R.id.webview);
        WebView view = this.webView;
        if (view != null) {
            view.getSettings().setJavaScriptEnabled(true);
            view = this.webView;
            if (view != null) {
                view.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                // The error dialog is only created here, not shown. It is handed to the
                // WebPageClient.
                AlertDialog errorDialog = (new AlertDialog.Builder(this)).create();
                // The progress dialog opens before the extras are checked, so with neither extra
                // present it still appears while no URL is loaded.
                this.progressDialog = ProgressDialog.show(this, "Privacy/Policy", "Loading...");
                view = this.webView;
                if (view != null) {
                    view.setWebViewClient(new WebPageClient(this, errorDialog));
                    if (aboutUs != null) {
                        view = this.webView;
                        if (view != null) {
                            view.loadUrl("http://www.appmaker.example");
                        } else {
                            throw new NullPointerException();
                        }
                    } else if (privacy != null) {
                        view = this.webView;
                        if (view != null) {
                            view.loadUrl("https://www.appmaker.example/privacy-policy");
                        } else {
                            throw new NullPointerException();
                        }
                    }
                } else {
                    throw new NullPointerException();
                }
            } else {
                throw new NullPointerException();
            }
        } else {
            throw new NullPointerException();
        }
    }
}
