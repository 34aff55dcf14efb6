/*
 * Shows a web page in a WebView under a header with the survey title. onCreate binds the view and
 * sets up the header before initViews runs. initViews reads the page address from the "WebUrl"
 * extra, enables DOM storage and JavaScript, allows network images and loads, and then loads the
 * page.
 */
package com.torrivio.hquser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.hquser.R;
import com.torrivio.hquser.view.widget.HeaderBar;

/**
 * 满意度调查
 */
public class SatisfactionWebActivity extends AppCompatActivity {
    @BindView(R.id.web_view) WebView mWebView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_satisfaction_web);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(SatisfactionWebActivity.this);
        headerBar.setTitle("满意度调查");
        headerBar.setDefaultBackIcon();
        initViews();
    }

    private void initViews() {
        // getStringExtra returns null when the launching intent does not carry this extra.
        String url = getIntent().getStringExtra("WebUrl");
        WebSettings settings = mWebView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setBlockNetworkLoads(false);
        // Returning false lets each link load inside this WebView rather than being handed to
        // another app; the override only logs.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                System.out.println("shouldOverrideUrlLoading---------------------------");
                return false;
            }
        });
        mWebView.loadUrl(url);
    }
}
