/*
 * Plays the e-content video whose YouTube id it is given (extra "VideoId") in a WebView on the
 * video's embed page. The extra "YoutubeApiKey" is accepted as the screens send it; the embed page
 * needs none.
 */
package com.bravonia.madhavvidhyasankul;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class YoutubePlayerActivityNew extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("VideoId"));
    }
}
