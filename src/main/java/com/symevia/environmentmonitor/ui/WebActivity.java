package com.symevia.environmentmonitor.ui;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivityWebBinding;

import java.net.URISyntaxException;
import java.util.List;

public class WebActivity extends BaseActivity implements View.OnClickListener {
    private ActivityWebBinding mBinding;
    /**
     * Read from the "web_url" extra and loaded in initViews, so the extras must be read before the
     * views are built.
     */
    private String url;
    /**
     * Taken from the "lable" extra and 0 when the extra is absent; onClick only acts on the value
     * 0.
     */
    private int lable;

    @Override
    protected void initViews() {
        mBinding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // 设置与Js交互的权限
        WebSettings settings = mBinding.web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Wide viewport together with overview mode lays the page out at its declared width, then
        // scales it to fit the screen on first load.
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // Built-in zoom stays active for pinch gestures while the on-screen zoom buttons are
        // hidden.
        settings.setDisplayZoomControls(false);
        mBinding.web.requestFocus();
        // Both client fields are initialised when the activity is constructed, so they are
        // non-null when set here.
        mBinding.web.setWebViewClient(mWebViewClient);
        mBinding.web.setWebChromeClient(mWebChromeClient);
        mBinding.web.loadUrl(url);
        // A download link is not rendered in the page; its URL is opened outside the app by
        // downloadByBrowser.
        mBinding.web.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // 调用系统浏览器下载
                downloadByBrowser(url);
            }
        });


    }

    private void downloadByBrowser(String url) {
        // ACTION_VIEW with the BROWSABLE category lets a browser, or another app that accepts this
        // URL, perform the download.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    protected void initTitleData() {
        super.initTitleData();
        mBinding.header.tvTitle.setText("环境猫");
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        url = getIntent().getStringExtra("web_url");
        lable = getIntent().getIntExtra("lable", 0);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBinding.header.ivLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // When lable is 0, including when the extra was missing, the main screen is started before
        // this one finishes; any other value just finishes and returns to the previous screen.
        if (lable == 0) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }

        finish();
    }

    /**
     * Only passes progress through to the default behaviour; no progress is shown.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

    };


    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String scheme) {
            try {
                if (scheme.startsWith("intent://")) {
                    try {
                        // 解析intent://链接
                        Intent intent = Intent.parseUri(scheme,
                                Intent.URI_INTENT_SCHEME);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        // setSelector 从 API 15 起可用
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
                            intent.setSelector(null);
                        // 验证系统是否已经安装App
                        List<ResolveInfo> apps = getPackageManager()
                                .queryIntentActivities(intent, 0);
                        // The intent is started only when some activity matches it; either way
                        // true is returned, so the WebView does not try to load the intent URL
                        // itself.
                        if (apps.size() > 0)
                            startActivity(intent);
                        return true;
                    } catch (URISyntaxException e) {
                        // On a parse error control falls through: the URL does not start with
                        // "http", so the next branch tries to open it as a plain ACTION_VIEW.
                        e.printStackTrace();
                    }
                }

                // Any scheme other than http or https, such as tel: or an app's own link, is
                // offered to the system; "https" also starts with "http" and so stays in the
                // WebView.
                if (!scheme.startsWith("http")) {
                    Log.e("yxx","处理自定义scheme-->" + scheme);
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(scheme));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles the scheme; the catch below reports this with a toast.
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // 防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                        Toast.makeText(WebActivity.this,
                                "您所打开的第三方App未安装！", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // false lets the WebView load http and https pages itself; it is also the result when
            // an unexpected exception is caught.
            return false;
        }

        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler handler, SslError error) {
            // 证书校验失败时终止加载
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            // JavaScript is switched on again at the start and end of every page load, on top of
            // the setting made in initViews.
            view.getSettings().setJavaScriptEnabled(true);
            Log.d(getTag(), "网页加载结束");
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            //加载失败
            Log.d(getTag(), "网页加载失败");
            // Load errors are only logged.
            super.onReceivedError(view, errorCode, description, failingUrl);

        }
    };

}
