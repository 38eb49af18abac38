/*
 * Lists nearby Bluetooth LE devices whose names start with a prefix chosen from the "deviceType"
 * extra, and opens SelectBluetoothWifiActivity for the one tapped. Building the views turns
 * Bluetooth on if needed and asks for location permission. The first search runs only once that
 * permission is granted, and pull-to-refresh runs it again. Search callbacks fill mDevices, the
 * same list the adapter is given and the click handler indexes, so rows and positions stay in
 * step. The tapped device's mac and a type code taken from its name are passed on.
 */
package com.symevia.environmentmonitor.ui;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.adapter.NearByBluetoothAdapter;
import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivityDeviceThreeBinding;
import com.symevia.environmentmonitor.utils.ClientManager;
import com.symevia.environmentmonitor.utils.PermissionUtils;
import com.symevia.environmentmonitor.utils.ToastUtil;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.BluetoothLog;

import java.util.ArrayList;
import java.util.List;

//附近设备选择处
public class DeviceThreeActivity extends BaseActivity implements View.OnClickListener {

    private ActivityDeviceThreeBinding mBinding;
    private BluetoothClient bluetoothClient;
    private List<SearchResult> mDevices = new ArrayList<>();
    private SearchRequest request;
    private NearByBluetoothAdapter nearByBluetoothAdapter;
    /**
     * Name prefix that a found device must have; set in initIntentData.
     */
    private String deviceFilter;
    /**
     * Starts as the intent's value and is overwritten by each item click, so a later click on an
     * unmatched name reuses the last code.
     */
    private String deviceType;
    private String deviceFilterECat1000V2 = "eCat1000V2";
    private String deviceFilterECat1000 = "eCat1000";
    private String deviceFilterECat2000 = "eCat2000";

    @Override
    protected void initViews() {
        mBinding = ActivityDeviceThreeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Only turns Bluetooth on; searching waits until the location permission is granted.
        bluetoothClient = ClientManager.getClient();
        if (!bluetoothClient.isBluetoothOpened()) {
            bluetoothClient.openBluetooth();
        }
        mBinding.refresh.setOnRefreshListener(mRefreshListener);
        //给RV添加上下分割线
        mBinding.rvDevice.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // 设置布局管理器，纵向
        mBinding.rvDevice.setLayoutManager(new LinearLayoutManager(this));
        // 设置Adapter
        nearByBluetoothAdapter = new NearByBluetoothAdapter(this, deviceType);
        nearByBluetoothAdapter.setOnItemClickListener(new NearByBluetoothAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                SearchResult searchResult = mDevices.get(position);
                Intent intent = new Intent(DeviceThreeActivity.this, SelectBluetoothWifiActivity.class);
                intent.putExtra("mac", searchResult.getAddress());
                // The code passed on comes from the exact name, ignoring case: "eCat1000V2" or
                // "eCat2000" gives "01", "eCat1000" gives "00", and any other name keeps the
                // current deviceType.
                if (searchResult.getName().equalsIgnoreCase(deviceFilterECat1000V2) ||
                        searchResult.getName().equalsIgnoreCase(deviceFilterECat2000)) {
                    deviceType = "01";
                } else if (searchResult.getName().equalsIgnoreCase(deviceFilterECat1000)) {
                    deviceType = "00";
                }
                intent.putExtra("deviceType", deviceType);
                startActivity(intent);
            }
        });
        mBinding.rvDevice.setAdapter(nearByBluetoothAdapter);
        nearByBluetoothAdapter.notifyDataSetChanged(mDevices);
        PermissionUtils.requestPermission(this, new PermissionUtils.PermissionCallBack() {
            @Override
            public void onSuccess() {
                searchDevice();
            }

            @Override
            public void onFailure() {
                ToastUtil.showMessageShortTime(DeviceThreeActivity.this, "权限未授权，无法搜索设备");
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Override
    protected void initTitleData() {
        super.initTitleData();
        mBinding.header.tvTitle.setText("附近设备");
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        deviceType = getIntent().getStringExtra("deviceType");
        // "00" selects the "eCat1000" prefix, and any other value, including a missing extra,
        // selects "eCat2000". Because the match uses startsWith, "eCat1000" also admits
        // "eCat1000V2".
        if (TextUtils.equals(deviceType, "00")) {
            deviceFilter = "eCat1000";
        } else {
            deviceFilter = "eCat2000";
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBinding.header.ivLeft.setOnClickListener(this);
    }

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            searchDevice();
            // The spinner is hidden at once while the search keeps running; results arrive through
            // mSearchResponse.
            mBinding.refresh.setRefreshing(false);
            ToastUtil.showMessageShortTime(DeviceThreeActivity.this, "刷新中,请稍后...");
        }
    };

    //搜索附近的蓝牙
    private void searchDevice() {
        // Built once and reused by every later search: a Bluetooth LE scan run as two rounds of
        // 5000 ms each.
        if (request == null) {
            request = new SearchRequest.Builder()
                    .searchBluetoothLeDevice(5000, 2).build();
        }
        bluetoothClient.search(request, mSearchResponse);
    }

    private final SearchResponse mSearchResponse = new SearchResponse() {
        @Override
        public void onSearchStarted() {
            // The list is cleared when each search starts, so a refresh rebuilds it rather than
            // adding to old results; the adapter drops the old rows with it.
            mDevices.clear();
            nearByBluetoothAdapter.notifyDataSetChanged(mDevices);
        }

        @Override
        public void onDeviceFounded(SearchResult device) {
            // Skips devices already listed, devices whose name is empty or the text "null", and
            // names without the filter prefix; the contains check depends on SearchResult
            // equality.
            if (!mDevices.contains(device) && !TextUtils.isEmpty(device.getName()) && !"null".equalsIgnoreCase(device.getName())
                    && device.getName().startsWith(deviceFilter)) {
                mDevices.add(device);
                nearByBluetoothAdapter.notifyDataSetChanged(mDevices);
            }
        }

        @Override
        public void onSearchStopped() {
            BluetoothLog.w("MainActivity.onSearchStopped");
        }

        @Override
        public void onSearchCanceled() {
            BluetoothLog.w("MainActivity.onSearchCanceled");
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }
}
