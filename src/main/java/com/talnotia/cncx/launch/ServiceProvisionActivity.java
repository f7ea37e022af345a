/*
 * Shows the service terms page in a WebView under a title bar, and its back button closes the
 * activity.
 */
package com.talnotia.cncx.launch;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotia.cncx.common.BaseActivity;
import com.example.apple.cjyc.R;

/**
 * 服务条款页面
 */
public class ServiceProvisionActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.tv_title)
    TextView mTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_provision);
        // Binding must come before initVariables, because mWebView and mTitleView are null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        initVariables();
    }

    @Override
    public void initVariables() {
        WebSettings settings = mWebView.getSettings();
        // Setting a WebViewClient keeps link navigation inside this WebView rather than handing
        // URLs to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        // JavaScript, file access and DOM storage are set before loadUrl so they apply from the
        // first page load.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        mWebView.loadUrl("http://provision.example/index.html#/clauses");
        mTitleView.setText("服务条款");
    }

    @OnClick(R.id.btn_back)
    public void back() {
        finish();
    }
}
