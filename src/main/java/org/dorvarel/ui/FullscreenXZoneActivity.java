/*
 * Loads one fixed web page full screen in a JavaScript-enabled WebView and, after each page load
 * finishes, runs the JavaScript string passed in the intent's "command" extra. The activity's
 * result is set before anything loads, and the WebView is released in onDestroy.
 */
package org.dorvarel.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.ui.base.BaseActivity;

/** Plays the match's X-Zone page full screen with the "command" extra; leaving asks the slide to resume playback. */
public class FullscreenXZoneActivity extends BaseActivity {

    /** The result code on which XZoneSlide starts its inline playback again. */
    private static final int RESULT_RESUME_PLAYBACK = 3111;
    private static final String XZONE_URL = "https://get1xzone.com/getZone/web_nz/index.html";

    @Inject
    MatchesDetailsRequestInteractor matchesDetailsRequestInteractor;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getApplicationContext()).getComponent().inject(this);
        setContentView(R.layout.activity_fullscreen_xzone);
        final String command = getIntent().getStringExtra("command");
        // The result is set before loading, so every way of leaving returns this code, including
        // the back button. No result data is attached.
        setResult(RESULT_RESUME_PLAYBACK);

        webView = findViewById(R.id.xzone_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Wide viewport together with overview mode makes the page zoom out to fit the screen
        // width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished can fire for each page the view finishes, so the command runs
                // again after every one. Without the extra, the page only loads.
                if (command != null) {
                    view.evaluateJavascript(command, null);
                }
            }
        });
        webView.loadUrl(XZONE_URL);
    }

    @Override
    protected void onDestroy() {
        // webView stays null if onCreate ended before findViewById assigned it.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
