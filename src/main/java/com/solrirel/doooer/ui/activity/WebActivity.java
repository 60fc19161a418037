/*
 * Shows a web page inside the app. The title and the URL are read from intent extras, and the URL
 * is loaded into a WebView whose progress is shown by WebProgressClient. The back button and
 * system back both walk back through the WebView's history first, and close the screen only when
 * there is no earlier page.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.braronia.ify.util.ViewFinder;

/**
 * 应用内网页（用户协议、帮助）：extras intent_title、intent_url
 */
public class WebActivity extends BaseActivity implements View.OnClickListener {

    private WebView webView;
    /**
     * Package-private so WebProgressClient can update it.
     */
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        TextView titleView = ViewFinder.findViewById(this, R.id.activity_web_title);
        progressBar = ViewFinder.findViewById(this, R.id.activity_web_progressbar);
        webView = ViewFinder.findViewById(this, R.id.activity_web_webview);
        ViewFinder.findViewById(this, R.id.activity_web_back).setOnClickListener(this);

        titleView.setText(getIntent().getStringExtra("com.solrirel.doooer.ui.activity.WebActivity.intent_title"));
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URLs to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebProgressClient(this));
        webView.loadUrl(getIntent().getStringExtra("com.solrirel.doooer.ui.activity.WebActivity.intent_url"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_web_back) {
            // The title-bar back button takes the same path as system back.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // After following two links, two presses of back return to the first page, and a third
        // closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 显示网页加载进度
     */
    static class WebProgressClient extends WebChromeClient {
        /**
         * Kept so progress updates can reach the activity's progressBar.
         */
        final WebActivity activity;

        WebProgressClient(WebActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            activity.progressBar.setProgress(newProgress);
            // The bar hides at 100 and shows again below that, so it reappears when a new page
            // starts loading.
            activity.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }
}
