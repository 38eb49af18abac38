/*
 * Shows the privacy agreement as a web page in a WebView, under a header whose back arrow closes
 * the screen. initViews sets up the WebView with no cache, JavaScript and DOM storage on, and
 * pinch zoom without on-screen buttons. It fits the page to the view's width, then loads the fixed
 * page through mWebViewClient. onDestroy clears Web Storage afterwards.
 */
package com.symevia.environmentmonitor.ui.about;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivityPrivacyBinding;

/**
 * 隐私协议界面
 */
public class PrivacyActivity extends BaseActivity implements View.OnClickListener {

    private ActivityPrivacyBinding mBinding;

    @Override
    protected void initViews() {
        mBinding = ActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        WebSettings webSettings = mBinding.web.getSettings();
        // With caching off, the page is fetched from the network each time the screen opens, so it
        // shows the page as currently served.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(false);
        mBinding.web.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mBinding.web.requestFocus();
        mBinding.web.setWebViewClient(mWebViewClient);
        mBinding.web.loadUrl(url);
    }

    /**
     * Field initializers run when the activity is constructed, before initViews. So url and
     * mWebViewClient are already set when the page is loaded, even though they are declared below
     * it.
     */
    String url = "http://docs-host.example/static/hjm.html";
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The default result is false, so links tapped in the page load inside this same
            // WebView instead of being handed to another app.
            return super.shouldOverrideUrlLoading(view, url);
        }

        // 网页加载完成
        @Override
        public void onPageFinished(WebView view, String url) {

            view.getSettings().setJavaScriptEnabled(true);

            super.onPageFinished(view, url);

        }

        // 网页开始加载
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            view.getSettings().setJavaScriptEnabled(true);

            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {

            super.onReceivedError(view, errorCode, description, failingUrl);

        }

    };

    @Override
    protected void initTitleData() {
        super.initTitleData();
        mBinding.header.tvTitle.setText("隐私协议");
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBinding.header.ivLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // WebStorage is shared by every WebView in the app process, so this clears stored data for
        // all pages, not only this one.
        WebStorage.getInstance().deleteAllData();// 删除webview的Web Storage数据
    }
}
