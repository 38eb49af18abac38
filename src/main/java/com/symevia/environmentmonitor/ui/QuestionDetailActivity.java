/*
 * Shows one FAQ entry fetched by the "id" extra. Its answer either sets up the video player with
 * the entry's URL, or renders its solution HTML in the WebView with every image stretched to full
 * width. Back presses go to the video player first, and pausing the screen releases all videos.
 */
package com.symevia.environmentmonitor.ui;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.jzvd.Jzvd;

import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivityQuestionDetailBinding;
import com.symevia.environmentmonitor.entity.QuestionDetailModel;
import com.symevia.environmentmonitor.retrofit.Interface.QuestionInterface;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class QuestionDetailActivity extends BaseActivity implements View.OnClickListener {

    private ActivityQuestionDetailBinding mBinding;

    @Override
    protected void initViews() {
        mBinding = ActivityQuestionDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.web.getSettings().setJavaScriptEnabled(true);
        mBinding.web.setHorizontalScrollBarEnabled(false);
        mBinding.web.setVerticalScrollBarEnabled(false);
        // Links open inside this WebView: the URL is loaded here, and returning true stops the
        // WebView from handing it elsewhere.
        mBinding.web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        String id = getIntent().getStringExtra("id");
        // With no id, nothing is requested and the page stays empty.
        if (!TextUtils.isEmpty(id)) {
            getEnvcatFaqDetailById(id);
        }
    }

    @Override
    protected void initTitleData() {
        super.initTitleData();
        mBinding.header.tvTitle.setText("详情");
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

    public void getEnvcatFaqDetailById(String id) {
        QuestionInterface.getEnvcatFaqDetailById(this, getTag(), true, id, new QuestionInterface.EnvcatFaqDetailByIdRequest() {
            @Override
            public void onSuccess(QuestionDetailModel questionDetailModel) {
                mBinding.tvTitle.setText(questionDetailModel.getQuestion());
                // Any type other than "video" is treated as HTML; the player is hidden for HTML
                // and the WebView is left unloaded for videos.
                if (TextUtils.equals(questionDetailModel.getType(), "video")) {
                    mBinding.video.setVisibility(View.VISIBLE);
                    mBinding.video.setUp(questionDetailModel.getVideoURL(), questionDetailModel.getQuestion());
                } else {
                    mBinding.video.setVisibility(View.GONE);
                    // With a null base URL, relative links in the HTML resolve against
                    // about:blank.
                    mBinding.web.loadDataWithBaseURL(null, changeImageWidth(questionDetailModel.getSolution()), "text/html", "utf-8", null);
                }
            }

            @Override
            public void onError(int code) {

            }
        });
    }


    /**
     * Jsoup wraps a fragment in html, head and body, so a full document is returned; each img's
     * style attribute is replaced, dropping any style it had.
     */
    private String changeImageWidth(String data) {
        Document document = Jsoup.parse(data);
        Elements element = document.getElementsByTag("img");
        if (element.size() > 0) {
            for (Element item : element) {
                item.attr("style", "width: 100%");
            }
        }
        return document.toString();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player used the press itself, such as to leave full
        // screen; only otherwise does the activity close.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video once the screen is no longer in the foreground.
        Jzvd.releaseAllVideos();
    }
}
