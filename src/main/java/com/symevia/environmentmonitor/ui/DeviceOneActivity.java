/*
 * First step of the Wi-Fi setup flow: step 1 shows until go_find switches to step 2, which shows
 * the phone's current SSID and may prefill a saved password. start_search checks that the password
 * is not blank, then opens FindingOneActivity with the password and SSID as extras. EasyLink
 * supplies the SSID, and the saved "wifi" preference supplies the name and password that
 * initWifiName compares against it.
 */
package com.symevia.environmentmonitor.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivityDeviceOneBinding;
import com.symevia.environmentmonitor.preferences.PreferenceDao;
import com.symevia.environmentmonitor.utils.Network;
import com.symevia.environmentmonitor.utils.ToastUtil;

import io.fogcloud.easylink.api.EasyLink;

public class DeviceOneActivity extends BaseActivity implements View.OnClickListener {

    private ActivityDeviceOneBinding mBinding;
    /**
     * Used here only to read the SSID of the connected network.
     */
    private EasyLink elapi = new EasyLink(this);
    private String name;
    private String password;

    @Override
    protected void initViews() {
        mBinding = ActivityDeviceOneBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void initTitleData() {
        super.initTitleData();
        mBinding.header.tvTitle.setText("搜寻设备");
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBinding.header.ivLeft.setOnClickListener(this);
        mBinding.goFind.setOnClickListener(this);
        mBinding.startSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_search:
            case R.id.go_find:
                // Only go_find switches from step 1 to step 2 and loads the Wi-Fi name; the
                // password check and the search wait for start_search.
                if (v.getId() == R.id.go_find){
                    mBinding.llStep1.setVisibility(View.GONE);
                    mBinding.llStep2.setVisibility(View.VISIBLE);
                    initWifiName();
                    break;
                }
                if (TextUtils.isEmpty(mBinding.edtPassword.getText().toString().trim())) {
                    ToastUtil.showMessageShortTime(this, "wifi密码不能为空!");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("password", mBinding.edtPassword.getText().toString().trim());
                    // The SSID is read again when the button is tapped rather than taken from the
                    // label.
                    intent.putExtra("wifi_ssid", elapi.getSSID());
                    intent.setClass(this, FindingOneActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    private void initWifiName() {
        String wifi = PreferenceDao.getInstans(this).getStringValue("wifi");
        if (wifi != null && wifi != "") {
            try {
                // The stored value holds name and password joined by "<xml>", so "Home<xml>abc"
                // gives name "Home" and password "abc". With no separator, split[1] throws and the
                // catch keeps the whole value as the name with no password.
                String[] split = wifi.split("<xml>");
                name = split[0];
                password = split[1];
            } catch (Exception e) {
                name = wifi;
            }
        }
        if (Network.isWifiAvailable(this)) {
            // The saved password is filled in only when the saved name matches the current SSID,
            // so it is not offered for a different network.
            if (elapi.getSSID().equals(name)) {
                mBinding.tvWifiName.setText(elapi.getSSID());
                mBinding.edtPassword.setText(password);
            } else {
                mBinding.tvWifiName.setText(elapi.getSSID());
            }
        } else {
            // Without Wi-Fi the password field and the search button are disabled and the button
            // is greyed, so no search can start.
            mBinding.tvWifiName.setText("请把手机连接WiFi");
            mBinding.edtPassword.setEnabled(false);
            mBinding.startSearch.setClickable(false);
            mBinding.startSearch.setBackgroundColor(Color.parseColor("#c4c4c4"));
        }
    }
}
