/*
 * Runs the pairing screen for a monitor: after the views are built, a background thread opens a
 * TCP socket to the monitor's hotspot. It answers the monitor's JSON status messages with the
 * Wi-Fi SSID, password and a six-character phone tag, and on a "connecting" status it binds and
 * starts APconectService. A 120-second CountDownTimer and the socket thread both set cPosition,
 * the ceiling toward which the main-thread Handler steps the circular progress bar every 200 ms.
 * When the read loop ends normally, Finish opens AddDeviceActivity with the MAC built from the
 * ssids extra, or replaced by the service callback, while an expired timer shows NoFindDialog
 * instead. onStop and onDestroy unbind the service and interrupt the thread, and onDestroy also
 * closes the socket and cancels the timer.
 */
package com.symevia.environmentmonitor.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.wifi.WifiConfiguration;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivityFindingTwoBinding;
import com.symevia.environmentmonitor.preferences.PreferenceDao;
import com.symevia.environmentmonitor.server.APconectService;
import com.symevia.environmentmonitor.utils.WifiSupport;
import com.symevia.environmentmonitor.widget.NoFindDialog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

//Find确认界面
public class FindingTwoActivity extends BaseActivity implements ServiceConnection, View.OnClickListener {
    ActivityFindingTwoBinding mBinding;
    private Context mContext;

    /**
     * What codes for mHandle: Loading drives the progress bar and Finish moves on to
     * AddDeviceActivity.
     */
    private static final int Loading = 1;
    private static final int Finish = 2;

    /**
     * What codes posted by closeAll, kept apart from Loading and Finish in the same switch.
     */
    private static final int Success = 10001;
    private static final int Failed = 10002;

    private tcpClientThread tcpClientThread;

    /**
     * Filled in initIntentData, where a missing extra becomes the text "null" rather than a null
     * reference; mac is built in initData and may be replaced by the service callback.
     */
    private String pass, ssid, ssids, capabilities, mac;

    public static final String encode = "utf-8";

    /**
     * Static and reassigned per connection (reader) and per send (writer), so only the latest
     * stream is held here.
     */
    static PrintWriter printWriterClient;
    static BufferedReader bufferedReaderClient;
    private Socket socketClient = null;

    private Intent intentAPconectService;
    private String receiveInfoClient;
    private String TAG = "FindingTwoActivity2";
    /**
     * Written by the UI thread (onClick, onDestroy) and read by the socket thread, hence volatile;
     * isSendMessage keeps the read loop going and isConnectedSocket keeps the connect retry loop
     * going.
     */
    private volatile boolean isSendMessage = true;
    private volatile boolean isConnectedSocket = true;
    /**
     * position is the value shown on the bar and cPosition is the ceiling it climbs to; position
     * only ever grows.
     */
    private int position = 0;
    private int cPosition = 1;
    private String phoneTAG = "";


    @Override
    protected void initViews() {
        mBinding = ActivityFindingTwoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // The tag is the last six digits of the current time in milliseconds, e.g. a value ending
        // in 123456 gives "123456"; it is sent to the monitor and later matched against the
        // service's "phoneMac".
        String tag = String.valueOf(System.currentTimeMillis()).trim();
        if (tag.length() > 6) {
            phoneTAG = tag.substring(tag.length() - 6, tag.length()).trim();
        } else {
            // Only for a millisecond string of six or fewer characters: a random digit 1 to 9
            // times 100000, e.g. 3 gives "300000".
            phoneTAG = String.valueOf((int) (Math.random() * 9 + 1) * 100000);
        }
        mBinding.content.startRippleAnimation();

        initData();
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        mContext = this;
        Intent intent = getIntent();
        // Concatenating with "" turns a null extra into the string "null", so later split and put
        // calls get a non-null value.
        pass = "" + intent.getStringExtra("password");
        ssid = "" + intent.getStringExtra("ssid");
        ssids = "" + intent.getStringExtra("ssids");
        capabilities = "" + intent.getStringExtra("capabilities");
    }

    @Override
    protected void initTitleData() {
        super.initTitleData();
        mBinding.header.tvTitle.setText("搜寻设备");
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBinding.stopFind.setOnClickListener(this);
    }

    void initData() {
        // The 120-second timer and the first Loading message start together; that message then
        // reposts itself every 200 ms for the life of the screen.
        startCountDownTime(120);
        mHandle.sendEmptyMessageDelayed(Loading, 1000);
        try {
            // ssids is split on "_" and the second piece becomes the MAC, e.g. "Monitor_a1b2c3"
            // gives "C8:93:46:A1:B2:C3"; with no underscore mac keeps its current value before
            // being stored as "cMac".
            if (ssids.split("_").length > 1) {
                mac = macFromSsidSuffix(ssids.split("_")[1]);
            }
            PreferenceDao.getInstans(mContext).putStringValue("cMac", mac);
        } catch (Exception e) {
            e.printStackTrace();
        }
        startThread();
    }

    /**
     * The thread object is created once; start on an already started thread throws
     * IllegalThreadStateException, which the catch logs.
     */
    private void startThread() {
        try {
            if (tcpClientThread == null) {
                tcpClientThread = new tcpClientThread();
            }
            tcpClientThread.start();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    private class tcpClientThread extends Thread {
        @Override
        public void run() {
            // Each extra Loading sent here starts one more self-reposting chain in mHandle, so the
            // bar steps more often per 200 ms.
            cPosition = 10;
            mHandle.sendEmptyMessage(Loading);
            initSocket();
        }
    }

    /**
     * Runs on tcpClientThread and blocks it: the outer loop retries the connection every 200 ms
     * until one succeeds, then the inner loop reads and answers the monitor until isSendMessage is
     * cleared or the stream fails.
     */
    private void initSocket() {
        Log.e(TAG, "----Socket------连接------");
        isSendMessage = true;
        isConnectedSocket = true;

        PreferenceDao.getInstans(mContext).putStringValue("info","TCP通信，开始建立连接");

        while (isConnectedSocket) {
            if (socketClient == null) {
                SystemClock.sleep(200);
                try {
                    //建立连接
                    // The monitor's hotspot address; the system property
                    // "envmonitor.device.hotspot" (host:port) points it at a monitor elsewhere.
                    String[] hotspot = System.getProperty("envmonitor.device.hotspot", "10.10.10.1:8000").split(":");
                    socketClient = new Socket(hotspot[0], Integer.parseInt(hotspot[1]));
                    // Cleared at once so that when this session ends and the finally block resets
                    // the socket, the outer loop exits instead of reconnecting.
                    isConnectedSocket = false;
                    //获取用于接收数据的流
                    try {
                        InputStream inputStream = socketClient.getInputStream();
                        InputStreamReader isr = new InputStreamReader(inputStream);

                        bufferedReaderClient = new BufferedReader(isr);
                    } catch (Exception ee) {
                        Log.e(TAG, "-------socket发送信息---异常---");
                        ee.printStackTrace();
                    }

                    // Each read is parsed as one whole JSON object, so a status message must
                    // arrive in a single read of at most 1024 chars.
                    char[] buff = new char[1024];
                    while (isSendMessage) {
                        Log.d(TAG, "socket开始接受结果----");
                        try {
                            if (bufferedReaderClient != null) {
                                receiveInfoClient = "";
                                int i = bufferedReaderClient.read(buff);
                                if (i > 0) {
                                    receiveInfoClient = getInfoBuff(buff, i);
                                    JSONObject info = new JSONObject(receiveInfoClient);
                                    Log.d(TAG, "socket返回结果----" + receiveInfoClient);

                                    // "init" means the monitor is ready for credentials, so the
                                    // SSID, password and tag are sent after a 200 ms pause.
                                    if (info.optString("status").equalsIgnoreCase("init")) {
                                        PreferenceDao.getInstans(mContext).putStringValue("info","TCP通信，收到模块的init消息");

                                        Log.d(TAG, "停止发信息----------");
                                        cPosition = 30;
                                        mHandle.sendEmptyMessage(Loading);
                                        SystemClock.sleep(200);
                                        sendMessages(socketClient);
                                    } else if (info.optString("status").equalsIgnoreCase("connecting")) {
                                        PreferenceDao.getInstans(mContext).putStringValue("info","TCP通信，收到模块的connecting消息");
                                        Log.d(TAG, "停止发信息----------");
                                        cPosition = 50;
                                        mHandle.sendEmptyMessage(Loading);
                                        isSendMessage = false;
                                        if (intentAPconectService == null) {
                                            intentAPconectService = new Intent(mContext, APconectService.class);
                                        }
                                        intentAPconectService.putExtra("tag", phoneTAG);
                                        // Here this is the activity, so onServiceConnected below
                                        // receives the binder.
                                        bindService(intentAPconectService, this, Context.BIND_AUTO_CREATE);
                                        startService(intentAPconectService);

                                        Log.e(TAG, "连接成功开始接受到的消息----------");
                                        cPosition = 70;
                                        mHandle.sendEmptyMessage(Loading);
                                        if (tcpClientThread != null) {
                                            // The interrupt does not end the loop by itself; the
                                            // cleared isSendMessage does.
                                            tcpClientThread.interrupt();
                                        }
                                    } else if (isSendMessage) {
                                        sendMessages(socketClient);
                                    }
                                } else if (i < 0) {
                                    // The module closed the connection: the outer catch closes the socket and the thread ends.
                                    throw new EOFException();
                                } else if (isSendMessage) {
                                    Log.d(TAG, "socket返回结果----为空开始发信息----" + receiveInfoClient);
                                    // A read of zero chars also resends the credentials.
                                    sendMessages(socketClient);
                                }
                            }
                        } catch (IOException e) {
                            // The connection is gone (reset, or closed in onDestroy): ended as above.
                            throw e;
                        } catch (Exception e) {
                            // JSON and other parse errors are only logged, and the loop reads
                            // again.
                            Log.e(TAG, " --获取值异常--------异常---" + e.toString());
                            e.printStackTrace();
                        }
                    }
                    // Reached only when the read loop ends through isSendMessage, e.g. after
                    // "connecting"; Finish fires 3 seconds later unless onDestroy has cleared the
                    // handler's queue.
                    cPosition = 90;
                    mHandle.sendEmptyMessage(Loading);
                    Message message = Message.obtain();
                    message.what = Finish;
                    mHandle.sendMessageDelayed(message, 3000);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "----------socket连接异常---");
                } finally {
                    // Whatever path left the try, the socket is closed and nulled; with
                    // isConnectedSocket already false the outer loop then ends.
                    if (socketClient != null) {
                        try {
                            socketClient.close();
                        } catch (IOException ignored) {
                        }
                    }
                    socketClient = null;
                }
            }
        }
    }

    /**
     * Looks up an existing saved network by name through WifiSupport and reuses it, or creates one
     * from the cipher type parsed from Capabilities; an open network is created without a
     * password.
     */
    private void addWIFIConnect(String wifiName, String password, String Capabilities) {
        PreferenceDao.getInstans(mContext).putStringValue("info","切换WIFI");
        if (WifiSupport.getWifiCipher(Capabilities) == WifiSupport.WifiCipherType.WIFICIPHER_NOPASS) {
            WifiConfiguration wifiConfiguration = WifiSupport.isExsits(wifiName, this);
            if (wifiConfiguration == null) {
                wifiConfiguration = WifiSupport.createWifiConfig(wifiName, null, WifiSupport.WifiCipherType.WIFICIPHER_NOPASS);
                WifiSupport.addNetWork(wifiConfiguration, wifiName, password, this);
            } else {
                WifiSupport.addNetWork(wifiConfiguration, wifiName, password, this);
            }
        } else {//加密wifi添加连接
            WifiConfiguration wifiConfiguration = WifiSupport.isExsits(wifiName, this);
            if (wifiConfiguration == null) {
                WifiSupport.WifiCipherType type = WifiSupport.getWifiCipher(Capabilities);
                wifiConfiguration = WifiSupport.createWifiConfig(wifiName, password, type);
                WifiSupport.addNetWork(wifiConfiguration, wifiName, password, this);
            } else {
                WifiSupport.addNetWork(wifiConfiguration, wifiName, password, this);
            }
        }
    }


    /**
     * Prefixes "C8:93:46:" and adds a colon after each odd-index character except the last, e.g.
     * "a1b2c3" gives "C8:93:46:A1:B2:C3" and "abc" gives "C8:93:46:AB:C".
     */
    private String macFromSsidSuffix(String argmac) {
        char[] str = argmac.toUpperCase().toCharArray();
        StringBuffer sb = new StringBuffer();
        sb.append("C8:93:46:");
        for (int i = 0; i < str.length; i++) {
            if (i % 2 == 0 || i == 0 || i == argmac.length() - 1) {
                sb.append(str[i]);
            } else {
                sb.append(str[i] + ":");
            }
        }
        return sb.toString();
    }


    /**
     * Copies the first len chars out of the shared read buffer, so leftover chars from a longer
     * earlier read are not included.
     */
    private String getInfoBuff(char[] cs, int len) {
        char[] tmp = new char[len];
        for (int i = 0; i < len; i++) {
            tmp[i] = cs[i];
        }
        return new String(tmp);
    }

    /**
     * Built with no Looper on the thread that creates the activity, so handleMessage runs on the
     * main thread and may touch views posted from the socket thread.
     */
    private final Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Loading:
                    // Loading reposts itself every 200 ms; position rises by one while it is at
                    // most cPosition, so it stops at cPosition + 1, e.g. from 11 with a ceiling of
                    // 30 it takes 20 steps, about 4 seconds.
                    sendEmptyMessageDelayed(Loading, 200);
                    if (position <= cPosition) {
                        position++;
                        mBinding.circleProgressBar.setValue(position);
                    }
                    break;
                case Finish:
                    Intent intent = new Intent(FindingTwoActivity.this, AddDeviceActivity.class);
                    intent.putExtra("mac", mac);
                    startActivity(intent);
                    finish();
                    break;
                // Success starts MainActivity in a cleared task, so this screen and those beneath
                // it are gone.
                case Success:
                    intent = new Intent(FindingTwoActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    break;
                case Failed:
                    // Failed carries its toast text in msg.obj, as set by closeAll.
                    String error = (String) msg.obj;
                    Toast.makeText(FindingTwoActivity.this, error, Toast.LENGTH_SHORT).show();
                    finish();
                    break;
            }
        }
    };


    /**
     * Only posts a message, so the activity change or toast happens later on the main thread.
     */
    private void closeAll(boolean isSuccess) {
        Message message = new Message();
        if (isSuccess) {
            message.what = Success;
        } else {
            message.what = Failed;
            message.obj = "添加失败";
        }
        mHandle.sendMessage(message);
    }

    private CountDownTimer timer; //计时器

    /**
     * Ticks once a second; millisUntilFinished / 1000 is integer division, e.g. 80999 ms gives 80,
     * and at 80, 60, 45, 30, 15 and 0 seconds left the ceiling is raised. Setting a lower ceiling
     * than the socket thread did never moves the bar back, since the handler only increments.
     */
    private void startCountDownTime(final long sencond) {
        timer = new CountDownTimer(sencond * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (80 == (millisUntilFinished / 1000)) {
                    cPosition = 10;
                    mHandle.sendEmptyMessage(Loading);
                } else if (60 == (millisUntilFinished / 1000)) {
                    cPosition = 30;
                    mHandle.sendEmptyMessage(Loading);
                } else if (45 == (millisUntilFinished / 1000)) {
                    cPosition = 50;
                    mHandle.sendEmptyMessage(Loading);
                } else if (30 == (millisUntilFinished / 1000)) {
                    cPosition = 70;
                    mHandle.sendEmptyMessage(Loading);
                } else if (15 == (millisUntilFinished / 1000)) {
                    cPosition = 90;
                    mHandle.sendEmptyMessage(Loading);
                } else if (0 == (millisUntilFinished / 1000)) {
                    cPosition = 100;
                    mHandle.sendEmptyMessage(Loading);
                }
            }

            @Override
            public void onFinish() {
                // After 120 seconds the dialog is shown even if pairing is still under way; its
                // cancel button posts Failed, releases the service and finishes.
                NoFindDialog dialog = new NoFindDialog(mContext);
                dialog.setOnClickListener(new NoFindDialog.OnClickListener() {
                    @Override
                    public void onClickCancle() {
                        closeAll(false);
                        closeService(intentAPconectService);
                        finish();
                    }
                });
                dialog.show();
            }
        }.start();
    }


    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        APconectService.myBinder binder = (APconectService.myBinder) service;
        binder.getService().setCallback(new APconectService.Callback() {
            @Override
            public void Success(String message) {
                try {
                    JSONObject object = new JSONObject(message);
                    if (phoneTAG.equalsIgnoreCase(object.optString("phoneMac"))) {
                        mac = object.optString("Ecat");
                        closeService(intentAPconectService);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    /**
     * 发送wifi和password
     *
     * @param socket
     */
    public void sendMessages(Socket socket) {
        try {
            printWriterClient = new PrintWriter(new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), encode)), true);
            JSONObject reJson = new JSONObject();
            try {
                reJson.put("SSID", ssid);
                reJson.put("PASSWORD", pass);
                reJson.put("phoneMac", URLDecoder.decode(phoneTAG, encode));
                Log.d(TAG, "sendMessages: ==== SSID=" + reJson.optString("SSID") + ", phoneMac=" + reJson.optString("phoneMac"));
            } catch (JSONException e) {
                e.printStackTrace();
                Log.d(TAG, "sendMessage----字符串异常--------" + e.toString());
            }
            printWriterClient.print(reJson.toString());
            printWriterClient.flush();
            Log.d(TAG, "sendMessage------成功并返回-------");
            PreferenceDao.getInstans(mContext).putStringValue("info","TCP通信，发送WIFI账号密码");
        } catch (Exception e) {
            Log.d(TAG, "sendMessage------异常--------" + e.toString());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.stop_find:
                closeAll(false);
                closeService(intentAPconectService);
                isSendMessage = false;
                finish();
                break;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        closeService(intentAPconectService);
        closeThread();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every message stops all Loading chains and any pending Finish, so no new
        // activity opens after destruction.
        mHandle.removeCallbacksAndMessages(null);
        // Ends the connection thread: it stops retrying, and the socket closed below ends its read.
        isConnectedSocket = false;
        isSendMessage = false;
        try {
            if (bufferedReaderClient != null) {
                bufferedReaderClient.close();
            }
            if (socketClient != null) {
                try {
                    socketClient.close();
                } catch (IOException e) {
                    Log.e("", "clientSocket 关闭异常>>>" + e.toString());
                }
            }
            socketClient = null;

            if (timer != null) {
                timer.cancel();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        closeService(intentAPconectService);
        closeThread();
    }

    /**
     * Interrupting does not wake a blocking socket read or SystemClock.sleep; the thread actually
     * ends through the cleared flags and the closed socket.
     */
    private void closeThread() {
        try {
            if (tcpClientThread != null) {
                tcpClientThread.interrupt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from several paths, so it can run when nothing is bound; unbindService then throws
     * IllegalArgumentException, which the catch absorbs, and stopService is skipped for that call.
     */
    private void closeService(Intent intentService) {
        if (intentService != null) {
            try {
                unbindService(this);
                stopService(intentService);
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
    }
}
