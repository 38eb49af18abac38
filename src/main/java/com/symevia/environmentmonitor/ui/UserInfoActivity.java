/*
 * Shows the logged-in user's name and phone number, read from a JSON string stored in preferences.
 * It also offers log out, password change and account cancellation. Log out asks for confirmation,
 * then resets the stored preferences and restarts at the login screen with the back stack cleared;
 * the other two options open their own screens.
 */
package com.symevia.environmentmonitor.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivityUserInfoBinding;
import com.symevia.environmentmonitor.entity.LoginModel;
import com.symevia.environmentmonitor.preferences.PreferenceDao;
import com.symevia.environmentmonitor.ui.start.CancelAccountActivity;
import com.symevia.environmentmonitor.ui.start.ChangePasswordActivity;
import com.symevia.environmentmonitor.ui.start.LoginActivity;
import com.symevia.environmentmonitor.utils.GsonUtils;
import com.symevia.environmentmonitor.widget.DoubleConfirmDialog;

/**
 * 个人中心
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    private ActivityUserInfoBinding mBinding;


    @Override
    protected void initViews() {
        mBinding = ActivityUserInfoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The "user_info" value holds the login model as JSON; when it is missing or empty, the
        // name and phone fields keep their layout defaults.
        String info = PreferenceDao.getInstans(UserInfoActivity.this).getStringValue("user_info");
        if (!TextUtils.isEmpty(info)) {
            LoginModel model = GsonUtils.jsonToBean(info, LoginModel.class);
            mBinding.tvName.setText(model.getUserName());
            mBinding.tvPhone.setText(model.getPhonenumber());
        }

    }

    @Override
    protected void initTitleData() {
        super.initTitleData();
        mBinding.header.tvTitle.setText("个人中心");
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBinding.header.ivLeft.setOnClickListener(this);
        mBinding.tvLoginOut.setOnClickListener(this);
        mBinding.llPassword.setOnClickListener(this);
        mBinding.tvCancelAccount.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One intent is shared by every branch, and because the dialog callback captures it, it
        // only gets a target once the user confirms.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_loginOut:
                DoubleConfirmDialog.builder(UserInfoActivity.this).setContent("确认退出登录?").setListener(new DoubleConfirmDialog.CallBackDialogListener() {
                    @Override
                    public void determineOnClick(DoubleConfirmDialog dialog) {
                        // clearAll must run before the two flags are written, or it would erase
                        // them; both are then set to true for the next start.
                        PreferenceDao.getInstans(UserInfoActivity.this).clearAll();
                        PreferenceDao.getInstans(UserInfoActivity.this).putBooleanValue("isFirst",true);
                        PreferenceDao.getInstans(UserInfoActivity.this).putBooleanValue("sign",true);
                        intent.setClass(UserInfoActivity.this, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK removes this and every other activity of the
                        // task, so Back from the login screen cannot return to the signed-out
                        // pages.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }).show();
                break;
            case R.id.ll_password:
                // Password change and account cancellation open on top of this screen, so Back
                // returns here.
                intent.setClass(UserInfoActivity.this, ChangePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_cancel_account:
                intent.setClass(UserInfoActivity.this, CancelAccountActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


}
