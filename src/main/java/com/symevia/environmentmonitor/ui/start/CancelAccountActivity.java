/*
 * Cancels the logged-in user's account in two server calls. getSMS asks for a code for the stored
 * phone, and while its 60-second countdown runs, isCode blocks further requests. cancelAccount
 * then sends the phone with the typed code, and on success wipes the stored preferences and
 * restarts at the login screen. Both calls run only when the relevant button is tapped, and the
 * code field must not be empty.
 */
package com.symevia.environmentmonitor.ui.start;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivityCancelAccountBinding;
import com.symevia.environmentmonitor.entity.ChangePasswordModel;
import com.symevia.environmentmonitor.entity.LoginModel;
import com.symevia.environmentmonitor.preferences.PreferenceDao;
import com.symevia.environmentmonitor.retrofit.Interface.BaseUserSus;
import com.symevia.environmentmonitor.utils.GsonUtils;
import com.symevia.environmentmonitor.utils.ToastUtil;

/**
 * 注销账号: sends an SMS code to the logged-in user's phone and, with that code, cancels the
 * account, clears the stored values as logout does and returns to a fresh login screen.
 */
public class CancelAccountActivity extends BaseActivity implements View.OnClickListener {

    /**
     * SMS type for account cancellation; login uses 2, register 1 and forgotten password 3.
     */
    private static final int SMS_TYPE_CANCEL = 4;

    private ActivityCancelAccountBinding mBinding;
    /**
     * Read once from the stored "user_info" JSON. It is used for both the SMS request and the
     * cancellation, so the user cannot choose another number.
     */
    private String phone;
    /**
     * False from a successful send until the countdown ends, so no second code is requested.
     */
    private boolean isCode = true;

    @Override
    protected void initViews() {
        mBinding = ActivityCancelAccountBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        String info = PreferenceDao.getInstans(this).getStringValue("user_info");
        phone = GsonUtils.jsonToBean(info, LoginModel.class).getPhonenumber();
        mBinding.tvPhone.setText(phone);
    }

    @Override
    protected void initTitleData() {
        super.initTitleData();
        mBinding.tvTitle.setText("注销账号");
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBinding.ivBack.setOnClickListener(this);
        mBinding.tvCode.setOnClickListener(this);
        mBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_code:
                // Taps during the countdown are ignored.
                if (isCode) {
                    getSMS();
                }
                break;
            case R.id.tv_confirm:
                String code = mBinding.edtCode.getText().toString();
                // Only emptiness is checked here. Whether the code is correct is left to the
                // server.
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showMessageShortTime(this, "验证码不能为空!");
                    return;
                }
                cancelAccount(code);
                break;
            default:
                break;
        }
    }

    private void startCountDownTime(long time) {
        new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the whole seconds left, rounded down, for example "42s".
                mBinding.tvCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mBinding.tvCode.setText("发送验证码");
                // Sending is allowed again once the countdown has finished.
                isCode = true;
            }
        }.start();
    }

    private void getSMS() {
        BaseUserSus.INSTANCE.getSMS(this, getTag(), true, phone, SMS_TYPE_CANCEL,
                new BaseUserSus.SMSRequest() {
                    @Override
                    public void onSuccess(Boolean model) {
                        ToastUtil.showMessageShortTime(CancelAccountActivity.this, "验证码发送成功!");
                        // Both the countdown and the flag are started only after the server
                        // confirms the SMS was sent. A failed send leaves the button usable at
                        // once.
                        startCountDownTime(60);
                        isCode = false;
                    }

                    @Override
                    public void onError(int eCode) {
                    }
                });
    }

    private void cancelAccount(String code) {
        BaseUserSus.INSTANCE.cancelAccount(this, getTag(), true, phone, code,
                new BaseUserSus.CancelAccountRequest() {
                    @Override
                    public void onSuccess(ChangePasswordModel model) {
                        ToastUtil.showMessageShortTime(CancelAccountActivity.this, "注销成功!");
                        // Same as logout: wipe everything but keep "isFirst" and "sign", so the
                        // guide and the agreement are not shown again.
                        PreferenceDao dao = PreferenceDao.getInstans(CancelAccountActivity.this);
                        // The other stored values, including "user_info" and any token, are
                        // removed.
                        dao.clearAll();
                        dao.putBooleanValue("isFirst", true);
                        dao.putBooleanValue("sign", true);
                        Intent intent = new Intent(CancelAccountActivity.this, LoginActivity.class);
                        // CLEAR_TASK finishes every activity in the task, this one included, so
                        // Back cannot lead back into screens of the cancelled account.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(int eCode) {
                    }
                });
    }
}
