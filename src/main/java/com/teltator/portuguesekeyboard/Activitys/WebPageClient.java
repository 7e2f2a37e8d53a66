package com.teltator.portuguesekeyboard.Activitys;

import android.app.ProgressDialog;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * Loads pages inside the app's WebView, hides the progress dialog once a page finishes, and
 * reports load errors.
 */
public final class WebPageClient extends WebViewClient {
    WebPageClient(Webview webview, AlertDialog alertDialog) {
        this.webview = webview;
        this.dialog = alertDialog;
    }

    public void onPageFinished(WebView webView, String str) {
        // A missing progress dialog is treated as an error, not skipped.
        ProgressDialog progressDialog = Webview.getProgressDialog(this.webview);
        if (progressDialog == null) {
            throw new NullPointerException();
        }
        // The dialog is dismissed only while it is showing.
        if (progressDialog.isShowing()) {
            ProgressDialog progressDialog2 = Webview.getProgressDialog(this.webview);
            if (progressDialog2 != null) {
                progressDialog2.dismiss();
            } else {
                throw new NullPointerException();
            }
        }
    }

    public void onReceivedError(WebView webView, int i, String str, String str2) {
        Webview webview = this.webview;
        // The error description is shown twice, once in a toast and once in the dialog.
        Toast.makeText(webview.getApplicationContext(), "Oh no! " + str, 0).show();
        this.dialog.setTitle("Error");
        this.dialog.setMessage(str);
        this.dialog.show();
    }

    /**
     * Every URL opens in this same WebView; returning true stops the system from handling it.
     */
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        webView.loadUrl(str);
        return true;
    }

    final Webview webview;
    final AlertDialog dialog;
}
