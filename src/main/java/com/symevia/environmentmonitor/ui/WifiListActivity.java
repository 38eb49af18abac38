/*
 * Lists nearby Wi-Fi networks from the last system scan and lets the user pick one. Scan results
 * are deduplicated by SSID, keeping the strongest signal, and ordered with 2.4 GHz networks ahead
 * of 5 GHz ones. Passwords are kept in preferences keyed by SSID. Picking a network with no saved
 * password opens a dialog to enter one; picking one that has a password returns its name to the
 * caller with RESULT_CODE_20000.
 */
package com.symevia.environmentmonitor.ui;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.symevia.environmentmonitor.Constants;
import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.adapter.WifiAdapter;
import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivityWifiListBinding;
import com.symevia.environmentmonitor.preferences.PreferenceDao;
import com.symevia.environmentmonitor.widget.WifiModifyDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择WIFI列表
 */
public class WifiListActivity extends BaseActivity implements View.OnClickListener {

    private ActivityWifiListBinding mBinding;
    private WifiAdapter wifiAdapter;
    /**
     * Fetched lazily from the application context on the first list refresh, then reused.
     */
    private WifiManager mWifiManager;

    @Override
    protected void initViews() {
        mBinding = ActivityWifiListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.rvWifi.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvWifi.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mBinding.refresh.setOnRefreshListener(mRefreshListener);
        wifiAdapter = new WifiAdapter(this);
        mBinding.rvWifi.setAdapter(wifiAdapter);
        // The first listing happens as soon as the views exist, using whatever results the system
        // already holds.
        getWifiList();
    }

    @Override
    protected void initTitleData() {
        super.initTitleData();
        mBinding.header.tvTitle.setText("选择WIFI");
    }


    @Override
    protected void setListener() {
        super.setListener();
        mBinding.header.ivLeft.setOnClickListener(this);
        // The adapter is created in initViews, so this listener setup relies on initViews having
        // run first.
        wifiAdapter.setOnItemClickListener(new WifiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final String wifiname) {
                // An empty or missing stored value is treated as no password for this SSID.
                if (TextUtils.isEmpty(PreferenceDao.getInstans(WifiListActivity.this).getStringValue(wifiname))) {
                    WifiModifyDialog dialog = new WifiModifyDialog(WifiListActivity.this, wifiname);
                    dialog.setOnClickSureListener(new WifiModifyDialog.OnClickListener() {
                        @Override
                        public void onClickSure(String wifiPassword) {
                            // The password is saved with the SSID itself as key, so networks
                            // sharing an SSID share one password. The list is then reloaded, and
                            // the user must tap again to return the choice.
                            PreferenceDao.getInstans(WifiListActivity.this).putStringValue(wifiname, wifiPassword);
                            getWifiList();
                        }
                    });
                    dialog.show();
                } else {
                    Intent intent = new Intent();
                    // Only the SSID goes back to the caller; the password stays in preferences
                    // under that name.
                    intent.putExtra("wifi", wifiname);
                    setResult(Constants.RESULT_CODE_20000, intent);
                    finish();

                }
            }
        });
    }

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // getWifiList runs synchronously, so the spinner can be stopped right after it.
            getWifiList();
            mBinding.refresh.setRefreshing(false);
        }
    };

    /**
     * 按键监听
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    private void getWifiList() {
        if (mWifiManager == null) {
            mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        // getScanResults returns the results of the most recent scan; no new scan is started here,
        // so a pull to refresh only rereads them.
        List<ScanResult> scanResultList = mWifiManager.getScanResults();
        // With no results, the list and its refresh layout are hidden and the no-data text is
        // shown instead.
        if (scanResultList.size() > 0) {
            mBinding.tvNoData.setVisibility(View.GONE);
            mBinding.refresh.setVisibility(View.VISIBLE);
        } else {
            mBinding.refresh.setVisibility(View.GONE);
            mBinding.tvNoData.setVisibility(View.VISIBLE);
        }

        wifiAdapter.notifyDataSetChanged(filterScanResult(scanResultList));
    }


    /**
     * Deduplicates and reorders the given list in place and returns that same list, so the
     * argument must be mutable. For example, A at 2437 MHz and -70 dBm, B at 5180 MHz and -50, A
     * again at 2437 and -45, and C at 2462 and -60 yield A(-45), C, B. The stronger A wins, and
     * the 2.4 GHz entries come before the 5 GHz one.
     */
    public static List<ScanResult> filterScanResult(List<ScanResult> data) {
        List<ScanResult> data2Ghz = new ArrayList<>();
        List<ScanResult> data5Ghz = new ArrayList<>();
        // 去重
        Map<String, ScanResult> scanResultMap = new LinkedHashMap<>(data.size());
        for (ScanResult scanResult : data) {
            if (TextUtils.isEmpty(scanResult.SSID)) { // 空wifi跳过
                continue;
            }
            int frequency = scanResult.frequency;
            if (scanResultMap.containsKey(scanResult.SSID)) {
                // 该wifi已出现，有相同的wifi保存信号强度更强的一个
                ScanResult oldResult = scanResultMap.get(scanResult.SSID);
                // level is in dBm, so the larger value is the stronger signal; on a tie the
                // earlier entry stays.
                if (scanResult.level > oldResult.level) {
                    scanResultMap.put(scanResult.SSID, scanResult);
                }
            } else {
                scanResultMap.put(scanResult.SSID, scanResult);
            }
        }

        // 将5GHz wifi排在后面
        for (ScanResult scanResult : scanResultMap.values()) {
            // Frequencies are in MHz: 2.4 GHz channels lie near 2400 to 2500 and 5 GHz ones from
            // about 5000, so 4000 separates the bands.
            if (scanResult.frequency > 4000) { // 5GHz wifi
                data5Ghz.add(scanResult);
            } else {
                data2Ghz.add(scanResult);
            }
        }
        // The caller's list is overwritten with the filtered and ordered result.
        data.clear();
        data.addAll(data2Ghz);
        data.addAll(data5Ghz);
        data2Ghz.clear();
        data2Ghz.clear();
        return data;
    }
}
