/*
 * Chooses the router for a device set up over Bluetooth. It forwards the router's SSID and saved
 * password, along with the mac and deviceType from the launch intent, to FindingThreeActivity.
 * refreshWifi takes the phone's current SSID and, when it finds one, opens the password dialog at
 * once; a WifiListActivity result can replace that SSID. Passwords live in PreferenceDao keyed by
 * SSID. getWifiState only toggles the prompt and the edit row, so go_next stays tappable with or
 * without a password.
 */
package com.symevia.environmentmonitor.ui;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.View;

import com.symevia.environmentmonitor.Constants;
import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivitySelectBluetoothWifiBinding;
import com.symevia.environmentmonitor.preferences.PreferenceDao;
import com.symevia.environmentmonitor.utils.Network;
import com.symevia.environmentmonitor.utils.ToastUtil;
import com.symevia.environmentmonitor.widget.WifiModifyDialog;

public class SelectBluetoothWifiActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySelectBluetoothWifiBinding mBinding;
    /**
     * Filled by refreshWifi; only its SSID is used.
     */
    private WifiInfo wifiInfo;
    /**
     * cWifiName has no initial value, so it stays null until refreshWifi finds a connected SSID or
     * the list screen returns one. mMac and deviceType only pass from the launching intent to the
     * next screen.
     */
    private String cWifiName,mMac,deviceType;

    @Override
    protected void initViews() {
        mBinding = ActivitySelectBluetoothWifiBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Runs as soon as the layout exists, so with a named Wi-Fi connection the password dialog
        // appears as the screen first shows.
        refreshWifi();
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        Intent mIntent = getIntent();
        mMac = mIntent.getStringExtra("mac");
        deviceType = mIntent.getStringExtra("deviceType");
    }

    @Override
    protected void initTitleData() {
        super.initTitleData();
        mBinding.header.tvTitle.setText("选择路由器");
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBinding.header.ivLeft.setOnClickListener(this);
        mBinding.goNext.setOnClickListener(this);
        mBinding.rlSettingWifi.setOnClickListener(this);
        mBinding.rlWifiInfo.setOnClickListener(this);
        mBinding.rlWifiModify.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent();
        WifiModifyDialog wifiModifyDialog;
        // Read on every tap, before the switch, so both dialogs open prefilled with the value
        // saved under the current SSID.
        String password = PreferenceDao.getInstans(this).getStringValue(cWifiName);
        switch (v.getId()) {
            case R.id.go_next://提交密码
                mIntent.setClass(this, FindingThreeActivity.class);
                // Key "passworld", the one FindingThreeActivity reads (the AP flow uses "password").
                // The value is read from preferences at tap time, not from the local password.
                mIntent.putExtra("passworld", PreferenceDao.getInstans(this).getStringValue(cWifiName));
                mIntent.putExtra("ssid", cWifiName);
                mIntent.putExtra("mac", mMac);
                mIntent.putExtra("deviceType",deviceType);
                startActivity(mIntent);
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_setting_wifi:
                mIntent.setClass(this, WifiListActivity.class);
                startActivityForResult(mIntent, Constants.REQUEST_CODE_10000);
                break;
            // Both rows open the same prefilled dialog; only the edit row also shows a success
            // toast after saving.
            case R.id.rl_wifi_info:
                wifiModifyDialog = new WifiModifyDialog(this, mBinding.tvWifiName.getText().toString().trim(), password);
                wifiModifyDialog.setOnClickSureListener(new WifiModifyDialog.OnClickListener() {
                    @Override
                    public void onClickSure(String password) {
                        // Saves under cWifiName rather than the dialog's displayed name. The two
                        // match because getWifiState writes cWifiName into tvWifiName.
                        PreferenceDao.getInstans(SelectBluetoothWifiActivity.this).putStringValue(cWifiName, password);
                        getWifiState(cWifiName);
                    }
                });
                wifiModifyDialog.show();
                break;
            case R.id.rl_wifi_modify:
                wifiModifyDialog = new WifiModifyDialog(this, mBinding.tvWifiName.getText().toString().trim(), password);
                wifiModifyDialog.setOnClickSureListener(new WifiModifyDialog.OnClickListener() {
                    @Override
                    public void onClickSure(String password) {
                        PreferenceDao.getInstans(SelectBluetoothWifiActivity.this).putStringValue(cWifiName, password);
                        getWifiState(cWifiName);
                        ToastUtil.showMessageShortTime(SelectBluetoothWifiActivity.this,"修改成功!");
                    }
                });
                wifiModifyDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null data counts as a choice, whatever the resultCode. The returned SSID becomes
        // the key and its saved state is shown, without opening the dialog.
        if (Constants.REQUEST_CODE_10000 == requestCode) {
            if (data != null) {
                cWifiName = data.getStringExtra("wifi");
                mBinding.rlWifiInfo.setVisibility(View.VISIBLE);
                getWifiState(cWifiName);
            } else {
                // With no data the current connection is read again, and refreshWifi opens the
                // password dialog again if it finds an SSID.
                refreshWifi();//重新刷新一下密码
            }
        }
    }

    private void refreshWifi() {
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiInfo = wm.getConnectionInfo();//获取当前wifi信息
        if (Network.isWifiAvailable(this)) {
            // The quotes getSSID puts around the name are removed so it matches the preference
            // key; a quoted Office becomes Office.
            cWifiName = wifiInfo.getSSID().replaceAll("\"", "");
            // Empty or literal null text means no usable SSID. Only the row is hidden, and
            // cWifiName keeps that value for later lookups.
            if (TextUtils.isEmpty(cWifiName) || "null".equalsIgnoreCase(cWifiName)) {
                mBinding.rlWifiInfo.setVisibility(View.GONE);
            } else {
                mBinding.rlWifiInfo.setVisibility(View.VISIBLE);
                // getWifiState runs first so that tvWifiName already holds the SSID the dialog
                // uses as its title.
                getWifiState(cWifiName);
                String password = PreferenceDao.getInstans(this).getStringValue(cWifiName);
                WifiModifyDialog wifiModifyDialog = new WifiModifyDialog(this, mBinding.tvWifiName.getText().toString().trim(), password);
                wifiModifyDialog.setOnClickSureListener(new WifiModifyDialog.OnClickListener() {
                    @Override
                    public void onClickSure(String password) {
                        PreferenceDao.getInstans(SelectBluetoothWifiActivity.this).putStringValue(cWifiName, password);
                        getWifiState(cWifiName);
                    }
                });
                wifiModifyDialog.show();
            }
        } else {
            mBinding.rlWifiInfo.setVisibility(View.GONE);
        }
    }

    private void getWifiState(String name) {
        // The name is shown in both branches. An empty value or the text null counts as no saved
        // password.
        String password = PreferenceDao.getInstans(this).getStringValue(name);
        //判断是否有密码
        mBinding.tvWifiName.setText(name);
        if (TextUtils.isEmpty(password) || "null".equalsIgnoreCase(password)) {
            mBinding.rlWifiModify.setVisibility(View.GONE);
            mBinding.tvKeepPass.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlWifiModify.setVisibility(View.VISIBLE);
            mBinding.tvKeepPass.setVisibility(View.GONE);
        }
    }
}
