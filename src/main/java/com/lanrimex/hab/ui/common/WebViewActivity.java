/*
 * Opens a page passed in by intent extras inside a WebView under a title bar, with JavaScript,
 * zoom and wide-viewport fitting turned on. The toolbar back button and the hardware back key both
 * walk the WebView's history before leaving the activity, while the close button always finishes
 * it. A WebViewClient shows a loading dialog while each page loads, sends mailto links that look
 * like one address to the system email chooser, and loads every other link in place.
 */
package com.lanrimex.hab.ui.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.databinding.ActivityWebViewBinding;

import java.util.regex.Pattern;

public class WebViewActivity extends BaseActivity {

    public final static String TAG = "WebViewActivity";
    public final static String URL = "Url";
    public final static String TITLE = "Title";

    private ActivityWebViewBinding mBinding;

    private String url;
    private String title;

    /**
     * When the WebView has no earlier page, the activity finishes instead; onKeyDown gives the
     * hardware back key the same two-step behaviour.
     */
    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(v -> {
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack();
            } else {
                finish();
            }
        });
    }

    private void initCloseBtn() {
        mBinding.close.setOnClickListener(v -> finish());
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        mBinding.webView.loadUrl(url);
        // 设置WebView属性
        WebSettings settings = mBinding.webView.getSettings();
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setLoadsImagesAutomatically(true);// 自动加载图片
        settings.setJavaScriptEnabled(true);// 支持js

        // 加载URL定向
        mBinding.webView.setWebViewClient(new WebViewClient() {

            // Each page fires onPageStarted and then onPageFinished, so the dialog opened at start
            // is closed when that navigation ends.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoadingDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoadingDialog("Loading...");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.indexOf("mailto") == 0) {
                    url = url.replace("mailto:", "");
                    Pattern pattern = Pattern.compile("^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$");
                    if(pattern.matcher(url).matches()) {
                        // On a match, the address is rebuilt with a fixed subject and body query
                        // and offered through a chooser to apps that handle ACTION_SENDTO.
                        // Returning true keeps the WebView from loading it.
                        url = "mailto:" + url + "?subject=使用反馈&body=在此输入您的建议或吐槽，我们会尽快回复";
                        //调用系统发送Email
                        Intent data = new Intent(Intent.ACTION_SENDTO);
                        data.setData(Uri.parse(url));
                        startActivity(Intent.createChooser(data, "Send email"));
                        return true;
                    }
                }
                // Anything else, including a mailto that fails the pattern, loads in this same
                // WebView rather than an outside browser.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityWebViewBinding) getDataBinding();
        url = getIntent().getStringExtra(URL);
        title = getIntent().getStringExtra(TITLE);
        if (url.equals("") || title.equals("")) {
            finish();
        }
        mBinding.setTitle(title);
        // The layout draws under the status bar, so the title box is padded down by the status bar
        // height to stay visible.
        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        mBinding.titleBox.setPadding(0, BaseActivity.getStatusBarHeight(this), 0, 0);
        initBackBtn();
        initCloseBtn();
        initWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack();//返回上一页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }
}
