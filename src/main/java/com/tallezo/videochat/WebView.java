package com.tallezo.videochat;

import android.app.Activity;
import android.os.Bundle;

/** Shows a web page: the address and title come in a Bundle under "passing url". */
public class WebView extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getBundleExtra("passing url");
        setTitle(b.getString("titleToShow"));
        android.webkit.WebView webView = new android.webkit.WebView(this);
        setContentView(webView);
        webView.loadUrl(b.getString("urlToVisit"));
    }
}
