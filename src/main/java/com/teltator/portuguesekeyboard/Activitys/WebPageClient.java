/*
 * WebView client for the Webview activity. It dismisses the activity's progress dialog when a page
 * finishes, reports load errors with a toast and the supplied alert dialog, and keeps every link
 * inside the same WebView.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.app.ProgressDialog;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public final class WebPageClient extends WebViewClient {
    WebPageClient(Webview webview, AlertDialog alertDialog) {
        this.webview = webview;
        this.dialog = alertDialog;
    }

    public void onPageFinished(WebView webView, String url) {
        // A null progress dialog throws NullPointerException even when nothing is showing, so the
        // activity must create it before any page finishes loading.
        ProgressDialog progressDialog = Webview.getProgressDialog(this.webview);
        if (progressDialog == null) {
            throw new NullPointerException();
        }
        if (progressDialog.isShowing()) {
            // The dialog is fetched and null-checked again before dismissal, and only a showing
            // dialog is dismissed.
            progressDialog = Webview.getProgressDialog(this.webview);
            if (progressDialog != null) {
                progressDialog.dismiss();
            } else {
                throw new NullPointerException();
            }
        }
    }

    /**
     * This callback receives a code, a description and a URL. Only the description is used, in
     * both the toast text and the dialog message.
     */
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        Toast.makeText(this.webview.getApplicationContext(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
        this.dialog.setTitle("Error");
        this.dialog.setMessage(description);
        this.dialog.show();
    }

    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Loading the URL in the given view and returning true keeps every navigation in this
        // WebView instead of handing it to another app.
        webView.loadUrl(url);
        return true;
    }

    final Webview webview;
    final AlertDialog dialog;
}
