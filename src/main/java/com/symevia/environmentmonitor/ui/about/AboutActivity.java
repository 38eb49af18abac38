/*
 * Shows the about screen: initViews writes the installed version name into the version label, and
 * setListener sends the back arrow and four rows to onClick. onClick closes the screen for the
 * back arrow. For each row it opens the introduction, feedback, usage agreement or privacy screen.
 * initTitleData and setListener read mBinding, so they need initViews to have run first.
 */
package com.symevia.environmentmonitor.ui.about;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivityAboutBinding;

/**
 * 关于我们的界面
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAboutBinding mBinding;

    @Override
    protected void initViews() {
        mBinding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        PackageManager pm = getPackageManager();
        // Reads this app's own package info with no flags. If the lookup fails, the label keeps
        // whatever text the layout gives it.
        try {
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            String versionName = pi.versionName;
            mBinding.vv.setText("V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initTitleData() {
        super.initTitleData();
        mBinding.header.tvTitle.setText("关于我们");
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBinding.header.ivLeft.setOnClickListener(this);
        mBinding.llIntroduce.setOnClickListener(this);
        mBinding.llIdea.setOnClickListener(this);
        mBinding.llAgreement.setOnClickListener(this);
        mBinding.llPrivacy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One empty intent is built for each click and only gets a target class in the branches
        // that start a screen. An id with no matching case does nothing.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_introduce:
                intent.setClass(this, IntroduceActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_idea:
                intent.setClass(this, MyIdeaActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_agreement:
                intent.setClass(this, AgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_privacy:
                intent.setClass(this, PrivacyActivity.class);
                startActivity(intent);
                break;
        }

    }
}
