/*
 * Changes the logged-in user's password. The stored phone is paired with the old and new
 * passwords, and the result is sent to the server in one call. Checks run in order when tv_change
 * is tapped: old password not empty, new password not empty, confirmation equal to the new one.
 * The first check that fails shows a toast and stops. The screen closes only after the server
 * reports success.
 */
package com.symevia.environmentmonitor.ui.start;

import android.text.TextUtils;
import android.view.View;

import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivityChangePasswordBinding;
import com.symevia.environmentmonitor.entity.ChangePasswordModel;
import com.symevia.environmentmonitor.entity.LoginModel;
import com.symevia.environmentmonitor.preferences.PreferenceDao;
import com.symevia.environmentmonitor.retrofit.Interface.BaseUserSus;
import com.symevia.environmentmonitor.utils.GsonUtils;
import com.symevia.environmentmonitor.utils.ToastUtil;

/**
 * 修改密码: changes the password of the logged-in user (phone from the stored "user_info") with the
 * old password, the new one and its confirmation.
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    private ActivityChangePasswordBinding mBinding;
    /**
     * Taken from the stored "user_info" JSON, not from user input. It identifies the account whose
     * password is changed.
     */
    private String phone;

    @Override
    protected void initViews() {
        mBinding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        String info = PreferenceDao.getInstans(this).getStringValue("user_info");
        phone = GsonUtils.jsonToBean(info, LoginModel.class).getPhonenumber();
        mBinding.tvPhone.setText(phone);
    }

    @Override
    protected void initTitleData() {
        super.initTitleData();
        mBinding.tvTitle.setText("修改密码");
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBinding.ivBack.setOnClickListener(this);
        mBinding.tvChange.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_change:
                String oldPassword = mBinding.edtOldPassword.getText().toString();
                String newPassword = mBinding.edtNewPassword.getText().toString();
                String confirmPassword = mBinding.edtConfirmPassword.getText().toString();
                if (TextUtils.isEmpty(oldPassword)) {
                    ToastUtil.showMessageShortTime(this, "原密码不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(newPassword)) {
                    ToastUtil.showMessageShortTime(this, "新密码不能为空!");
                    return;
                }
                // An empty confirmation with a non-empty new password fails here. No length or
                // strength rule is applied on the client.
                if (!TextUtils.equals(newPassword, confirmPassword)) {
                    ToastUtil.showMessageShortTime(this, "俩次输入密码不一致!");
                    return;
                }
                updatePassword(oldPassword, newPassword);
                break;
            default:
                break;
        }
    }

    private void updatePassword(String oldPassword, String newPassword) {
        // The server decides whether the old password is correct. This screen does not check it
        // against any stored value.
        BaseUserSus.INSTANCE.updatePwdWithUser(this, getTag(), true, phone, oldPassword, newPassword,
                new BaseUserSus.UpdatePwdWithUserRequest() {
                    @Override
                    public void onSuccess(ChangePasswordModel model) {
                        ToastUtil.showMessageShortTime(ChangePasswordActivity.this, "修改成功!");
                        // On error, the screen stays open with its fields filled, so the user can
                        // correct them and try again.
                        finish();
                    }

                    @Override
                    public void onError(int eCode) {
                    }
                });
    }
}
