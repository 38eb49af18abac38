package com.symevia.environmentmonitor.ui;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;

import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivitySelectApworkWifiBinding;
import com.symevia.environmentmonitor.utils.Network;

/**
 * Waits for the phone to join a device hotspot whose SSID starts with SYMEVIA_, then forwards the
 * router details from the launching intent to FindingTwoActivity.
 */
public class SelectAPWorkWifiActivity extends BaseActivity implements View.OnClickListener {
    private String cWifiName = "";
    private String password = "";
    private String ssids = "";
    private String capabilities = "";
    private ActivitySelectApworkWifiBinding mBinding;

    @Override
    protected void initViews() {
        mBinding = ActivitySelectApworkWifiBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // initIntentData has already set cWifiName by this point, since the label uses the value
        // from the intent.
        mBinding.tvWifiName.setText("当前WI-FI:" + cWifiName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, because the user leaves for system Wi-Fi settings and comes
        // back already on the device hotspot.
        refreshWifi();
    }

    @Override
    protected void initTitleData() {
        super.initTitleData();
        mBinding.header.tvTitle.setText("选择设备工作WI-FI");
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        Intent mIntent = getIntent();
        cWifiName = mIntent.getStringExtra("cWifiName");
        password = mIntent.getStringExtra("password");
        ssids = mIntent.getStringExtra("ssids");
        capabilities = mIntent.getStringExtra("capabilities");
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBinding.header.ivLeft.setOnClickListener(this);
        mBinding.goNext.setOnClickListener(this);
    }

    private void refreshWifi() {
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wm.getConnectionInfo();//获取当前wifi信息
        if (Network.isWifiAvailable(this)) {
            String name = wifiInfo.getSSID().replaceAll("\"", "");
            // Only the SYMEVIA_ prefix triggers the next step; a match opens FindingTwoActivity
            // and closes this screen, so back from there does not open it again.
            if (name.startsWith("SYMEVIA_")) {
                Intent mIntent = new Intent();
                mIntent.setClass(this, FindingTwoActivity.class);
                // The key is "password", the one FindingTwoActivity reads; the router screen
                // (SelectAPWifiActivity) sends it under the same key.
                mIntent.putExtra("password", password);
                mIntent.putExtra("ssid", cWifiName);
                mIntent.putExtra("ssids", ssids);
                mIntent.putExtra("capabilities",capabilities);
                startActivity(mIntent);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.go_next:
                Intent intent = new Intent();
                // Opens system Wi-Fi settings so the user can join the device hotspot by hand;
                // onResume picks up the result.
                intent.setAction(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;
        }
    }
}
