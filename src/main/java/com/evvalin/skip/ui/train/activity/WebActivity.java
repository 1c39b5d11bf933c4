package com.evvalin.skip.ui.train.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 打开首页轮播图的链接（extra "name" 为网址），标题取网页标题；返回键先在网页内后退。
 */
public class WebActivity extends BaseActivity {
    public static final String EXTRA_URL = "name";

    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_web;
    }

    @Override
    protected void initPresenter() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initEventAndData() {
        WebSettings settings = web_view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        web_view.setWebViewClient(new WebViewClient());
        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!TextUtils.isEmpty(title)) {
                    title_tv.setText(title);
                }
            }
        });
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (TextUtils.isEmpty(url)) {
            showToast("链接地址为空");
            finish();
            return;
        }
        web_view.loadUrl(url);
    }

    @OnClick(R.id.iv_back)
    public void viewClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressedSupport() {
        if (web_view != null && web_view.canGoBack()) {
            web_view.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        if (web_view != null) {
            web_view.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }
}
