/*
 * Runs one-tap network setup: for sixty seconds it broadcasts the Wi-Fi SSID and password through
 * EasyLink while listening over mDNS for the _easylink_config._tcp.local. service. When mDNS
 * reports a device, the credentials are saved to preferences, and the first entry's MAC and name
 * are bound to the stored user id through DeviceInterface.addUserMacBatch. A successful bind, the
 * stop button and the end of the countdown all go through closeAll, which stops both searches and
 * shows the outcome; only the success path opens MainActivity as a new task. onDestroy repeats the
 * shutdown when the screen closes any other way.
 */
package com.symevia.environmentmonitor.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivityFindingOneBinding;
import com.symevia.environmentmonitor.entity.AddDeviceModel;
import com.symevia.environmentmonitor.preferences.PreferenceDao;
import com.symevia.environmentmonitor.retrofit.Interface.DeviceInterface;
import com.mxchip.jmdns.JmdnsAPI;
import com.mxchip.jmdns.JmdnsListener;

import io.fogcloud.easylink.api.EasyLink;
import io.fogcloud.easylink.helper.EasyLinkCallBack;
import io.fogcloud.easylink.helper.EasyLinkParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * @Description: 搜寻设备：一键配网
 **/
public class FindingOneActivity extends BaseActivity implements View.OnClickListener {
    private ActivityFindingOneBinding mBinding;

    private EasyLinkParams easyLinkParams;
    private EasyLink elink;
    private CountDownTimer timer;
    private JmdnsAPI mdnsApi; // 局域网搜素

    /**
     * Both come from the previous screen's extras and must be set by initIntentData before
     * initData copies them into the EasyLink parameters.
     */
    private String password;
    private String ssid;

    @Override
    protected void initViews() {
        mBinding = ActivityFindingOneBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.ripple.startRippleAnimation();
        // 60 seconds matches easyLinkParams.runSecond of 60000 ms, so the countdown and the
        // EasyLink broadcast end together.
        startCountDownTime(60);
        initData();
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        password = getIntent().getStringExtra("password");
        ssid = getIntent().getStringExtra("wifi_ssid");
    }

    private void initData() {
        easyLinkParams = new EasyLinkParams();
        easyLinkParams.ssid = ssid;
        easyLinkParams.password = password;
        easyLinkParams.runSecond = 60000;
        easyLinkParams.sleeptime = 20;

        mdnsApi = new JmdnsAPI(this);
        elink = new EasyLink(this);
        elink.startEasyLink(easyLinkParams, new EasyLinkCallBack() {
            @Override
            public void onSuccess(int code, String message) {
                // Only logged; success is decided by the mDNS reply and the bind call, not by this
                // callback.
                Log.d(getTag(), "onSuccess: 成功=====" + message);
            }

            @Override
            public void onFailure(int code, String message) {
                Log.d(getTag(), "onFailure:失败 " + message);
            }

        });

        //局域网回调监听
        mdnsApi.startMdnsService("_easylink_config._tcp.local.", new JmdnsListener() {
            @Override
            public void onJmdnsFind(JSONArray jsonArray) {
                Log.d("zkk--", "jsonArray：" + jsonArray.toString());
                // An empty array means no device has answered yet, so nothing is saved or sent.
                if (jsonArray.toString() == null || "".equals(jsonArray.toString()) || jsonArray.length() == 0) {
                    return;
                }
                // Stored as the SSID, the literal <xml>, then the password: SSID Home with
                // password abc123 becomes Home<xml>abc123.
                PreferenceDao.getInstans(FindingOneActivity.this).putStringValue("wifi", ssid + "<xml>" + password);
                try {
                    JSONArray jsonArray1 = new JSONArray(jsonArray.toString());
                    // Only the first device in the reply is bound; any others in the same array
                    // are ignored.
                    JSONObject jsonObject = new JSONObject(jsonArray1.get(0).toString());
                    String deviceMac = jsonObject.optString("deviceMac");
                    String latitude = PreferenceDao.getInstans(FindingOneActivity.this).getStringValue("latitude");
                    String longitude = PreferenceDao.getInstans(FindingOneActivity.this).getStringValue("longitude");
                    // Binds the device to the stored user, as AddDeviceActivity does, then closes.
                    DeviceInterface.addUserMacBatch(FindingOneActivity.this, getTag(), true, deviceMac.toLowerCase(),
                            jsonObject.optString("deviceName"), PreferenceDao.getInstans(FindingOneActivity.this).getStringValue("user_id"),
                            new DeviceInterface.AddUserMacBatchRequest() {
                                @Override
                                public void onSuccess(List<AddDeviceModel> list) {
                                    // Skips closeAll when the screen is already finishing, for
                                    // example after the back arrow.
                                    if (!isFinishing()) closeAll("有值");
                                }

                                // A failed bind leaves the search and the countdown running, so
                                // the timer can still end the flow through the failure path.
                                @Override
                                public void onError(int code) {
                                }
                            });
                } catch (JSONException e) {
                    // A reply that cannot be parsed is logged, and the mDNS search keeps
                    // listening.
                    e.printStackTrace();
                    Log.d("zkk--", "mac失败");
                }
            }
        });

    }

    private void closeAll(String add_devices) {
        // mdnsApi is nulled below: a second call (stop tapped twice, or the timer right after a
        // stop) finds the search already closed.
        if (mdnsApi == null) return;
        mdnsApi.stopMdnsService();
        mdnsApi = null;

        elink.stopEasyLink(new EasyLinkCallBack() {
            @Override
            public void onSuccess(int code, String message) {

            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
        Log.d("zkk", "closeAll: ======" + add_devices);
        // Only the exact string 有值 counts as success; the stop button's 停止扫描 and the timer's 添加失败
        // both show the failure toast.
        if (add_devices.equals("有值")) {
            Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK combined with CLEAR_TASK empties the back stack, so pressing back in
            // MainActivity cannot return to this setup flow.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            Toast.makeText(this, "添加失败", Toast.LENGTH_SHORT).show();
        }
        // Runs for both outcomes and leads to onDestroy, where mdnsApi is already null, so its
        // shutdown block is skipped there.
        finish();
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
        mBinding.stopFind.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left: // 返回
                // Only finishes here; onDestroy then cancels the timer and stops both searches.
                finish();
                break;
            case R.id.stop_find: //  停止扫描
                closeAll("停止扫描");
                break;
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountDownTime(long time) {
        // The total length is time × 1000 ms, with a tick every second; passing 60 gives 60000 ms.
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 59400 ms left shows as 59.
                mBinding.tvTime.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Reached only if the screen is still open, because onDestroy cancels the timer.
                closeAll("添加失败");
            }
        };
        timer.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Cancelling prevents a pending onFinish from calling closeAll after the screen is
            // gone.
            timer.cancel();
        }
        // Leaving without closeAll (back, or any other destroy) stops the search and the broadcast too.
        if (mdnsApi != null) {
            mdnsApi.stopMdnsService();
            mdnsApi = null;
            elink.stopEasyLink(new EasyLinkCallBack() {
                @Override
                public void onSuccess(int code, String message) {

                }

                @Override
                public void onFailure(int code, String message) {

                }
            });
        }

    }
}
