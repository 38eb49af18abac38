/*
 * Walks the user through a three-panel device setup, with the step field recording which panel is
 * visible. Panel one is an introduction, panel two shows the phone's current Wi-Fi name and takes
 * that network's password, and panel three lists nearby access points found by scanning. onClick
 * moves between panels: the next button goes forward and the header arrow goes back. A receiver
 * registered in initViews refills wifiList each time a scan completes, while pull-to-refresh only
 * asks for a new scan. Tapping a listed access point opens SelectAPWorkWifiActivity with the
 * password, the current network name, and the chosen access point's SSID and capabilities.
 */
package com.symevia.environmentmonitor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.adapter.NearbyDeviceAdapter;
import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivityDeviceTwoBinding;
import com.symevia.environmentmonitor.utils.Network;
import com.symevia.environmentmonitor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 连接设备中设备连接页面
 **/
public class DeviceTwoActivity extends BaseActivity implements View.OnClickListener {
    private ActivityDeviceTwoBinding mBinding;

    /**
     * Panel index: 0 shows llStep1, 1 shows llStep2 with the password field, and 2 shows llStep3
     * with the nearby list and hides the next button.
     */
    private int step; // 第几步
    private NearbyDeviceAdapter nearbyEquipmentAdapter;
    private String password;  // 用户输入的wifi密码
    /**
     * Written only by refreshWifi, with the surrounding quotes stripped, and only while Network
     * reports Wi-Fi as available.
     */
    private String cWifiName; // 当前的移动设备连接的wifi

    /**
     * Stays null if Wi-Fi was unavailable when initViews ran; onRefresh can fill it in later, once
     * Wi-Fi is on.
     */
    private WifiManager wifiManager;
    /**
     * Holds only scan results whose SSID contains "SYMEVIA". The adapter is given this same list, so
     * a clicked row position is an index into it.
     */
    private List<ScanResult> wifiList = new ArrayList<>();


    @Override
    protected void initViews() {
        mBinding = ActivityDeviceTwoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        if (Network.isWifiAvailable(this)) {
            //获取WifiManager
            wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Scan results do not come back from this call; they reach the screen later through
            // mReceiver.
            wifiManager.setWifiEnabled(true);
        } else {
            ToastUtil.showMessageShortTime(this, "请打开WIFI进行网络配置");
        }
        // Pairs with unregisterReceiver in onDestroy, so each instance of this screen holds
        // exactly one registration.
        registerBroadcast();

        mBinding.refresh.setOnRefreshListener(mRefreshListener);
        mBinding.rvDevice.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvDevice.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        nearbyEquipmentAdapter = new NearbyDeviceAdapter(this);
        nearbyEquipmentAdapter.setOnItemClickListener(new NearbyDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 点击 附近设备 列表中的某个WIFI
                ScanResult scanResult = wifiList.get(position);
                Intent intent = new Intent(DeviceTwoActivity.this, SelectAPWorkWifiActivity.class);
                // Panel three, where these rows appear, is reached only after the step-1 check
                // passes, so the password here is trimmed and non-empty.
                intent.putExtra("password", password);
                intent.putExtra("cWifiName", cWifiName);
                intent.putExtra("ssids", scanResult.SSID);
                intent.putExtra("capabilities", scanResult.capabilities);
                startActivity(intent);
            }
        });
        mBinding.rvDevice.setAdapter(nearbyEquipmentAdapter);
        // Passes the list object itself while it is still empty; mReceiver later refills that same
        // object and passes it again.
        nearbyEquipmentAdapter.updateData(wifiList);
    }

    @Override
    protected void initTitleData() {
        super.initTitleData();
        mBinding.header.tvTitle.setText("连接设备");
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBinding.header.ivLeft.setOnClickListener(this);
        mBinding.goNext.setOnClickListener(this);
        mBinding.tvSwitchWifi.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // Also runs on return from the system Wi-Fi settings opened by tv_switch_wifi, so a
        // network chosen there appears in tvName.
        super.onResume();
        //刷新当前连接的WIFI名称
        refreshWifi();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_next: // 下一步
                if (step == 0) {
                    step++;
                    //刷新当前连接的WIFI名称
                    refreshWifi();

                    mBinding.llStep1.setVisibility(View.GONE);
                    mBinding.llStep2.setVisibility(View.VISIBLE);
                    mBinding.llStep3.setVisibility(View.GONE);
                    mBinding.header.tvTitle.setText("选择设备工作WI-FI");
                } else if (step == 1) {
                    password = mBinding.edtPassword.getText().toString().trim();
                    // Blocks only when no manager was obtained at start and Wi-Fi is still
                    // unavailable; if either condition is false, the password check runs next.
                    if (wifiManager == null && !Network.isWifiAvailable(this)) {
                        ToastUtil.showMessageShortTime(this, "请打开WIFI进行网络配置");
                        return;
                    }
                    // The text is trimmed first, so input of only spaces becomes empty and is
                    // rejected here.
                    if (TextUtils.isEmpty(password)) {
                        ToastUtil.showMessageShortTime(this, "请输入wifi密码!");
                        return;
                    }
                    step++;
                    mBinding.llStep1.setVisibility(View.GONE);
                    mBinding.llStep2.setVisibility(View.GONE);
                    mBinding.llStep3.setVisibility(View.VISIBLE);
                    mBinding.header.tvTitle.setText("附近设备");
                    // Panel three has no next action; the flow continues only when the user taps a
                    // row in the list.
                    mBinding.goNext.setVisibility(View.GONE);
                }
                break;

            case R.id.iv_left: // 返回
                if (step == 0) {
                    finish();
                } else if (step == 1) {
                    mBinding.llStep1.setVisibility(View.VISIBLE);
                    mBinding.llStep2.setVisibility(View.GONE);
                    mBinding.llStep3.setVisibility(View.GONE);
                    mBinding.header.tvTitle.setText("连接设备");
                    mBinding.goNext.setVisibility(View.VISIBLE);
                } else if (step == 2) {
                    refreshWifi();
                    mBinding.llStep1.setVisibility(View.GONE);
                    mBinding.llStep2.setVisibility(View.VISIBLE);
                    mBinding.llStep3.setVisibility(View.GONE);
                    mBinding.header.tvTitle.setText("选择设备工作WI-FI");
                    mBinding.goNext.setVisibility(View.VISIBLE);
                }
                // Runs after every branch, so step goes from 2 to 1 and from 1 to 0; from 0,
                // finish() has already been requested.
                step--;
                break;
            case R.id.tv_switch_wifi:
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;
        }
    }


    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A manager that was missing at start is fetched here once Wi-Fi is available, so
            // scanning can begin without reopening the screen.
            if (wifiManager == null) {
                if (Network.isWifiAvailable(DeviceTwoActivity.this)) {
                    //获取WifiManager
                    wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    wifiManager.setWifiEnabled(true);
                    wifiManager.startScan();
                } else {
                    ToastUtil.showMessageShortTime(DeviceTwoActivity.this, "请打开WIFI进行网络配置");
                }
            } else {
                wifiManager.startScan();
            }
            // The spinner stops at once because startScan only requests a scan; the list changes
            // later, when SCAN_RESULTS_AVAILABLE_ACTION reaches mReceiver.
            mBinding.refresh.setRefreshing(false);
            ToastUtil.showMessageShortTime(DeviceTwoActivity.this, "刷新中,请稍后...");
        }
    };


    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                    try {
                        // Cleared first so that access points missing from the newest scan drop
                        // out instead of piling up across refreshes.
                        wifiList.clear();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //获取当前所在地的所有wifi
                    // Read through the app's WifiManager: the field stays null when Wi-Fi was off at the start.
                    List<ScanResult> scanResults = ((WifiManager) getApplicationContext()
                            .getSystemService(Context.WIFI_SERVICE)).getScanResults();
                    for (ScanResult scanResult : scanResults) {
                        // Entries with an empty SSID are skipped before contains is checked.
                        if (!TextUtils.isEmpty(scanResult.SSID) && scanResult.SSID.contains("SYMEVIA")) {
                            wifiList.add(scanResult);
                        }
                    }
                    // Clearing the adapter and then passing the same list rebuilds the rows from
                    // the newly filtered results.
                    nearbyEquipmentAdapter.clearData();
                    nearbyEquipmentAdapter.updateData(wifiList);
                } else if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                    // Only the disabled and enabled states are logged; any other state value falls
                    // through with no effect.
                    int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                    switch (wifiState) {
                        case WifiManager.WIFI_STATE_DISABLED:
                            Log.e(getTag(), "Wifi已关闭--------------");
                            break;
                        case WifiManager.WIFI_STATE_ENABLED:
                            Log.e(getTag(), "WiFi已启用---------------");
                            break;
                    }
                }
            } catch (Exception e) {
                // Any exception while handling a broadcast, such as a null action, is printed and
                // that broadcast is dropped.
                e.printStackTrace();
            }
        }
    };

    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(mReceiver, intentFilter);
    }


    /**
     * Reads connection info through the app's WifiManager rather than the field, so it works even
     * when the field is null. The platform wraps a UTF-8 SSID in double quotes, so a reported
     * "Office" is stored and shown as Office.
     */
    private void refreshWifi() {
        final WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (Network.isWifiAvailable(this)) {
            cWifiName = wifiInfo.getSSID().replaceAll("\"", "");
            mBinding.tvName.setText(cWifiName);
        } else {
            ToastUtil.showMessageShortTime(DeviceTwoActivity.this, "请打开WIFI进行网络配置");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) {
            // Removes the registration made in initViews.
            unregisterReceiver(mReceiver);
        }
    }
}
