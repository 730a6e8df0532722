/*
 * Shows the help page bundled in the app's assets in a WebView, with Back and Forward wired to one
 * HelpNavClickListener; the plain WebViewClient makes link taps load inside this WebView instead
 * of in another app.
 */
package com.galnotor.superrar;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class HelpActivity extends Activity {
    WebView wvHelp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        wvHelp = findViewById(R.id.web_help);
        wvHelp.setWebViewClient(new WebViewClient());
        wvHelp.loadUrl("file:///android_asset/help.html");
        HelpNavClickListener listener = new HelpNavClickListener(this);
        findViewById(R.id.button_help_back).setOnClickListener(listener);
        findViewById(R.id.button_help_forward).setOnClickListener(listener);
    }
}
