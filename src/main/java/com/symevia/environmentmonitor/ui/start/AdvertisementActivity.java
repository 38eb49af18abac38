package com.symevia.environmentmonitor.ui.start;

import android.content.Intent;
import android.os.CountDownTimer;

import com.gyf.immersionbar.ImmersionBar;
import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivityAdvertisementBinding;

/**
 * 广告页: shows the ad image with a 3 s countdown in tv_time; tapping tv_time skips it. Either way
 * it opens LoginActivity, which goes on to MainActivity when a token is stored.
 */
public class AdvertisementActivity extends BaseActivity {

    private static final int SECONDS = 3;

    private ActivityAdvertisementBinding mBinding;
    private CountDownTimer timer;

    @Override
    protected void initViews() {
        mBinding = ActivityAdvertisementBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.imgAdvertisement.setImageResource(R.drawable.advertisement);
        mBinding.tvTime.setText("跳过 " + SECONDS);
        // 3000 ms with a tick each second. With the rounding below, 1990 ms left gives (1990 +
        // 999) / 1000 = 2.
        timer = new CountDownTimer(SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the label reads 3, 2, 1 rather than 2, 1, 0.
                mBinding.tvTime.setText("跳过 " + (millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                startLogin();
            }
        }.start();
    }

    @Override
    protected void initImmersionBar() {
        // Transparent bars with dark icons, so the ad image fills the screen and the icons stay
        // visible on it.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBinding.tvTime.setOnClickListener(v -> {
            // Cancelling first keeps onFinish from opening the login screen a second time.
            timer.cancel();
            startLogin();
        });
    }

    private void startLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing keeps Back on the login screen from returning to the ad.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Leaving with Back must not let the countdown open the login screen afterwards.
        timer.cancel();
        super.onDestroy();
    }
}
