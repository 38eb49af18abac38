/*
 * Shows the app introduction screen from its layout under a titled header; its only action is the
 * back arrow, which closes it.
 */
package com.symevia.environmentmonitor.ui.about;

import android.view.View;

import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivityIntroduceBinding;

/**
 * 应用简介界面
 */
public class IntroduceActivity extends BaseActivity implements View.OnClickListener{

    private ActivityIntroduceBinding mBinding;

    @Override
    protected void initViews() {
        mBinding = ActivityIntroduceBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void initTitleData() {
        super.initTitleData();
        mBinding.header.tvTitle.setText("应用简介");
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBinding.header.ivLeft.setOnClickListener(this);
    }

    /**
     * Only the back arrow is registered in setListener, so any click arriving here finishes the
     * screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
