/*
 * Screen that binds one device to the current user under a name the user types; the device's mac
 * arrives in the "mac" intent extra. Confirming sends the lower-cased mac, the trimmed name and
 * the stored user_id through DeviceInterface.addUserMacBatch. On success it shows a toast and
 * restarts MainActivity as a fresh task, and the back arrow just finishes.
 */
package com.symevia.environmentmonitor.ui;

import android.content.Intent;
import android.view.View;

import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivityAddDeviceBinding;
import com.symevia.environmentmonitor.entity.AddDeviceModel;
import com.symevia.environmentmonitor.preferences.PreferenceDao;
import com.symevia.environmentmonitor.retrofit.Interface.DeviceInterface;
import com.symevia.environmentmonitor.utils.ToastUtil;

import java.util.List;

//绑定设备
public class AddDeviceActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAddDeviceBinding mBinding;
    private String mac;

    @Override
    protected void initViews() {
        mBinding = ActivityAddDeviceBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Shows the mac read in initIntentData, so that field must be set before the views are
        // built.
        mBinding.tvMac.setText(mac);
    }

    @Override
    protected void initTitleData() {
        super.initTitleData();
        mBinding.header.tvTitle.setText("添加设备");
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        mac = getIntent().getStringExtra("mac");
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBinding.header.ivLeft.setOnClickListener(this);
        mBinding.confirmBind.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_left:
                finish();
                break;
            case R.id.confirm_bind:
                String name = mBinding.edtName.getText().toString().trim();
                String userId = PreferenceDao.getInstans(this).getStringValue("user_id");
                // mac must be non-null here because toLowerCase is called on it; the name is sent
                // even when it is empty.
                DeviceInterface.addUserMacBatch(this, getTag(), true, mac.toLowerCase(),
                        name, userId, new DeviceInterface.AddUserMacBatchRequest() {
                    @Override
                    public void onSuccess(List<AddDeviceModel> data) {
                        ToastUtil.showMessageShortTime(AddDeviceActivity.this, "添加成功");
                        Intent intent = new Intent(AddDeviceActivity.this, MainActivity.class);
                        // Clearing the task removes this screen and any screens before it in that
                        // task, leaving MainActivity alone on the stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                    @Override
                    public void onError(int code) {

                    }
                });
                break;
            default:
                break;
        }
    }
}
