/*
 * Shows the usage agreement screen from its layout under a titled header, and closes it when the
 * header's back arrow is tapped.
 */
package com.symevia.environmentmonitor.ui.about;

import android.view.View;

import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivityAgreementBinding;

/**
 *  使用协议界面
 */
public class AgreementActivity extends BaseActivity implements View.OnClickListener{

    private ActivityAgreementBinding mBinding;

    @Override
    protected void initViews() {
        mBinding = ActivityAgreementBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void initTitleData() {
        super.initTitleData();
        mBinding.header.tvTitle.setText("使用协议");
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBinding.header.ivLeft.setOnClickListener(this);
    }

    /**
     * setListener registers only the back arrow here, so every click that reaches this method ends
     * the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
