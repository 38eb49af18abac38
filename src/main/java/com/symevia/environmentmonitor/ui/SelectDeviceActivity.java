/*
 * Offers four monitor kinds and starts adding the chosen one, either through a setup flow or from
 * a code typed by hand. addDeviceType from the launching intent selects the mode. In Wi-Fi mode,
 * devices 1 and 2 open their own screens, and devices 3 and 4 open DeviceThreeActivity with
 * deviceType 00 or 01, switching Bluetooth on first if needed. In any other mode each tap opens
 * ManualDialog, whose code becomes a lower-case colon-separated MAC registered for the stored
 * user. While Bluetooth is switching on, the state listener and a 6-second handler message each
 * can open the next screen and dismiss the progress dialog.
 */
package com.symevia.environmentmonitor.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.symevia.environmentmonitor.Constants;
import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivitySelectDeviceBinding;
import com.symevia.environmentmonitor.entity.AddDeviceModel;
import com.symevia.environmentmonitor.entity.LoginModel;
import com.symevia.environmentmonitor.preferences.PreferenceDao;
import com.symevia.environmentmonitor.retrofit.Interface.DeviceInterface;
import com.symevia.environmentmonitor.utils.ClientManager;
import com.symevia.environmentmonitor.utils.GsonUtils;
import com.symevia.environmentmonitor.utils.ToastUtil;
import com.symevia.environmentmonitor.widget.ManualDialog;
import com.symevia.environmentmonitor.widget.svprogresshud.SVProgressHUD;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;

import java.util.List;

public class SelectDeviceActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySelectDeviceBinding mBinding;
    /**
     * The what value of the delayed message posted while Bluetooth is being switched on.
     */
    private final int MSG_BLUETOOTH_FALLBACK = 10000;
    /**
     * Falls back to ADD_DEVICE_WIFI when the intent carries no value.
     */
    private int addDeviceType;
    private ManualDialog manualDialog;
    /**
     * Put in front of the code entered through the short-entry callback to build a full MAC.
     */
    private String apWifiPrefix="C8:93:46:";

    private BluetoothClient mClient;
    private LoginModel user;
    /** The monitor kind chosen while Bluetooth was off, for the search that follows switching it on. */
    private String deviceType;

    @Override
    protected void initViews() {
        mBinding = ActivitySelectDeviceBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The listener is registered here and unregistered in onStop. If the screen stops while
        // Bluetooth is still switching on, the pending handler message is what continues the flow.
        mClient = ClientManager.getClient();
        mClient.registerBluetoothStateListener(mBluetoothStateListener);
        // The user saved as JSON under user_info is parsed once; addUserMacBatch sends its user
        // id.
        user = GsonUtils.jsonToBean(PreferenceDao.getInstans(this).getStringValue("user_info"),LoginModel.class);
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        addDeviceType = getIntent().getIntExtra(Constants.ADD_DEVICE_TYPE,Constants.ADD_DEVICE_WIFI);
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
        mBinding.llDevice1.setOnClickListener(this);
        mBinding.llDevice2.setOnClickListener(this);
        mBinding.llDevice3.setOnClickListener(this);
        mBinding.llDevice4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent();
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_device_1:
                if (addDeviceType == Constants.ADD_DEVICE_WIFI) {
                    mIntent.setClass(this, DeviceOneActivity.class);
                    startActivity(mIntent);
                } else {
                    // Outside Wi-Fi mode, devices 1 and 2 open the dialog with type 0 and devices
                    // 3 and 4 with type 1.
                    showDevDialog(0);
                }
                break;
            case R.id.ll_device_2:
                if (addDeviceType == Constants.ADD_DEVICE_WIFI) {
                    mIntent.setClass(this, DeviceTwoActivity.class);
                    startActivity(mIntent);
                } else {
                    showDevDialog(0);
                }
                break;
            case R.id.ll_device_4:
                if (addDeviceType == Constants.ADD_DEVICE_WIFI) {
                    if (mClient.isBluetoothOpened()) {
                        // "01" for device 4 and "00" for device 3; the fallback paths below pass
                        // the one kept in deviceType.
                        mIntent.putExtra("deviceType", "01");
                        mIntent.setClass(this, DeviceThreeActivity.class);
                        startActivity(mIntent);
                    } else {
                        // Stored in the field because the listener or the handler, not this
                        // method, opens DeviceThreeActivity once Bluetooth is on.
                        deviceType = "01";
                        mDialog = new SVProgressHUD(this);
                        mDialog.showWithStatus(getResources().getString(R.string.network_loading), SVProgressHUD.SVProgressHUDMaskType.Black);
                        mClient.openBluetooth();
                        // If no state change arrives, the handler checks Bluetooth itself after
                        // 6000 ms.
                        mHandle.sendEmptyMessageDelayed(MSG_BLUETOOTH_FALLBACK, 6000);
                    }
                } else {
                    showDevDialog(1);
                }
                break;
            case R.id.ll_device_3:
                if (addDeviceType == Constants.ADD_DEVICE_WIFI) {
                    if (mClient.isBluetoothOpened()) {
                        mIntent.putExtra("deviceType", "00");
                        mIntent.setClass(this, DeviceThreeActivity.class);
                        startActivity(mIntent);
                    } else {
                        deviceType = "00";
                        mDialog = new SVProgressHUD(this);
                        mDialog.showWithStatus(getResources().getString(R.string.network_loading), SVProgressHUD.SVProgressHUDMaskType.Black);
                        mClient.openBluetooth();
                        mHandle.sendEmptyMessageDelayed(MSG_BLUETOOTH_FALLBACK, 6000);
                    }
                } else {
                    showDevDialog(1);
                }
                break;
        }
    }

    private void showDevDialog(int type) {
        manualDialog = new ManualDialog(this, type, new ManualDialog.ClickListener() {
            @Override
            public void confirmShortListener(String name, String code) {
                // Adds a colon after each pair of characters, drops the final colon and puts the
                // prefix in front. A1B2C3 becomes A1:B2:C3: then A1:B2:C3, and finally
                // c8:93:46:a1:b2:c3 after lower-casing. code must not be empty, since substring
                // needs that final colon.
                String mac = code.replaceAll("(.{2})", "$1:");
                String mac1 = apWifiPrefix+ mac.substring(0, mac.length() - 1);
                addUserMacBatch(name,mac1.toLowerCase());
            }

            @Override
            public void confirmLongListener(String name, String code) {
                // No prefix is added here; for example, C89346A1B2C3 becomes c8:93:46:a1:b2:c3.
                String mac = code.replaceAll("(.{2})", "$1:");
                String mac1 = mac.substring(0, mac.length() - 1);
                addUserMacBatch(name,mac1.toLowerCase());
            }
        });
        manualDialog.show();
    }

    private SVProgressHUD mDialog;
    /**
     * Called on a Bluetooth state change while registered, and takes over from the handler
     * fallback.
     */
    private final BluetoothStateListener mBluetoothStateListener = new BluetoothStateListener() {
        @Override
        public void onBluetoothStateChanged(boolean openOrClosed) {
            // mDialog exists only after a tap that had to switch Bluetooth on, hence the null
            // check.
            if (mDialog != null) {
                mDialog.dismiss();
            }
            // Cancels the pending fallback so the handler does not open DeviceThreeActivity a
            // second time.
            mHandle.removeMessages(MSG_BLUETOOTH_FALLBACK);
            if (openOrClosed){
                Intent mIntent = new Intent();
                mIntent.putExtra("deviceType", deviceType);
                mIntent.setClass(SelectDeviceActivity.this, DeviceThreeActivity.class);
                startActivity(mIntent);
            }else{
                // A false state means Bluetooth is off; only a toast is shown and the screen
                // stays.
                ToastUtil.showMessageShortTime(SelectDeviceActivity.this, "蓝牙权限未授权，无法添加设备");
            }
        }
    };

    public void addUserMacBatch(String name,String mac){
        // On success the user lands on MainActivity as the only screen of a fresh task, and this
        // screen finishes.
        DeviceInterface.addUserMacBatch(this, getTag(), true,mac, name,user.getUserId(), new DeviceInterface.AddUserMacBatchRequest() {
            @Override
            public void onError(int code) {

            }

            @Override
            public void onSuccess(List<AddDeviceModel> deviceModel) {
                ToastUtil.showMessageShortTime(SelectDeviceActivity.this, "添加成功");
                Intent intent = new Intent(SelectDeviceActivity.this, MainActivity.class);
                // 清除Activity栈
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onStop() {
        try {
            // Also done in onDestroy. Any exception from unregistering is only printed, so the
            // lifecycle call still completes.
            mClient.unregisterBluetoothStateListener(mBluetoothStateListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // A screen that is gone opens no search from the pending 6-second fallback.
        mHandle.removeMessages(MSG_BLUETOOTH_FALLBACK);
        try {
            mClient.unregisterBluetoothStateListener(mBluetoothStateListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that creates the activity.
     */
    private Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_BLUETOOTH_FALLBACK) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                // Rechecks the adapter instead of relying on the listener. If Bluetooth came on
                // without a callback, DeviceThreeActivity still opens; otherwise a toast says the
                // device cannot be added.
                if (mClient.isBluetoothOpened()){
                    Intent mIntent = new Intent();
                    mIntent.putExtra("deviceType", deviceType);
                    mIntent.setClass(SelectDeviceActivity.this, DeviceThreeActivity.class);
                    startActivity(mIntent);
                }else{
                    ToastUtil.showMessageShortTime(SelectDeviceActivity.this, "蓝牙权限未授权，无法添加设备");
                }
            }
        }
    };
}
