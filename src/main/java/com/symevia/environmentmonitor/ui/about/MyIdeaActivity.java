/*
 * Collects feedback text and a phone number, checks that both are filled, and sends them with the
 * stored user id through DeviceInterface. The submit button validates the inputs and calls
 * envcatSuggestion. Its callback shows a success message and closes the screen. Title and listener
 * setup read mBinding, so they depend on initViews having run first.
 */
package com.symevia.environmentmonitor.ui.about;

import android.text.TextUtils;
import android.view.View;

import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivityMyIdeaBinding;
import com.symevia.environmentmonitor.preferences.PreferenceDao;
import com.symevia.environmentmonitor.retrofit.Interface.DeviceInterface;
import com.symevia.environmentmonitor.utils.ToastUtil;

/**
 * 我的意见反馈界面
 */
public class MyIdeaActivity extends BaseActivity implements View.OnClickListener{

    private ActivityMyIdeaBinding mBinding;

    @Override
    protected void initViews() {
        mBinding = ActivityMyIdeaBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void initTitleData() {
        super.initTitleData();
        mBinding.header.tvTitle.setText("意见反馈");
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBinding.header.ivLeft.setOnClickListener(this);
        mBinding.confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.confirm:
                // Both inputs are trimmed, so text made only of spaces counts as empty. The
                // content is checked before the phone, so when both are blank only the content
                // prompt appears and nothing is sent.
                String content = mBinding.idea.getText().toString().trim();
                String phone = mBinding.phone.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showMessageShortTime(this, "请输入反馈内容!");
                    return;
                }

                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showMessageShortTime(this, "请输入反馈手机号!");
                    return;
                }

                envcatSuggestion(content, phone);
                break;

        }
    }

    /**
     * 意见反馈
     * @param content 反馈内容
     * @param phone 用户手机号
     */
    public void envcatSuggestion(String content, String phone) {
        // The user id is read from the stored preferences under the key user_id and sent along
        // with the phone and content.
        String userId = PreferenceDao.getInstans(this).getStringValue(
                "user_id");
        DeviceInterface.envcatSuggestion(this, getTag(), true, phone, content, userId,
                new DeviceInterface.EnvcatSuggestionRequest() {
            @Override
            public void onSuccess(String result) {
                ToastUtil.showMessageShortTime(MyIdeaActivity.this, "反馈成功!");
                finish();
            }

            // On failure this callback does nothing, so the screen stays open and the typed input
            // is kept.
            @Override
            public void onError(int tips) {

            }
        });
    }
}
