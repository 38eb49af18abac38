package com.symevia.environmentmonitor.server;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.symevia.environmentmonitor.preferences.PreferenceDao;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.util.List;

import org.json.JSONObject;

public class APconectService extends Service {
    /**
     * Volatile because it is written by stopService, onDestroy and the loop itself on different
     * threads, and read by the loop on every round.
     */
    public volatile boolean isRun = true;
    public String classTAG = "APconectService";
    private Runnable runnable;
    private Callback callback;
    private DatagramSocket dgSocket = null;
    private Handler handler;
    private Context mContext;
    /**
     * Cached after the first ARP check, so later rounds reuse this address even if the network
     * changes.
     */
    private String mLocalIP;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
    }

    /**
     * Returns the running instance, so a bound client can call setCallback and stopService on it
     * directly.
     */
    public class myBinder extends Binder {
        public APconectService getService() {
            return APconectService.this;
        }
    }

    /* 每次通过startService()方法启动Service时都会被回调。 */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {

            // The tag captured here is used for the whole life of this loop; a later start builds
            // a new loop with its own tag.
            final String tag = intent.getStringExtra("tag");
            // Drops the previous loop if it has not started yet; one already running ends only
            // when isRun is cleared.
            if (runnable != null) ThreadPoolManager.getInstance().cancel(runnable);
            // A start after a stop or a match listens again.
            isRun = true;
            runnable = new Runnable() {
                @Override
                public void run() {
                    // isRun is the only exit. It is cleared on the first match, and a later start
                    // sets it again.
                    while (isRun) {
                        // Each round takes at least 560 ms of sleeps, plus up to a second for each
                        // of the two receives.
                        SystemClock.sleep(500);
                        try {
                            //广播包，等待数据传过来
                            getBroadcastPackage(tag);
                            SystemClock.sleep(30);
                            //组播包，等待数据传过来
                            getgroupBroadcastPackage(tag);
                            SystemClock.sleep(30);
                            //MDNS等待数据，
                            getArpData(tag);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            ThreadPoolManager.getInstance().execute(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the default restart mode of Service.
        return super.onStartCommand(intent, flags, startId);
    }

    //广播包，等待数据传过来
    private void getBroadcastPackage(final String tag) {
        DatagramSocket dgSocket = null;
        try {
            // Created unbound so address reuse can be enabled before binding; a fresh socket is
            // bound each round and closed in finally.
            dgSocket = new DatagramSocket(null);
            dgSocket.setReuseAddress(true);
            dgSocket.bind(new InetSocketAddress(20001));
            // Datagrams longer than 1024 bytes are cut off, so the JSON parse below would fail on
            // them.
            byte[] buf = new byte[1024];
            DatagramPacket dgPacket = new DatagramPacket(buf, buf.length);
            // receive waits at most a second, so the multicast and ARP checks run in each round
            // even when no broadcast packet arrives.
            dgSocket.setSoTimeout(1000);
            dgSocket.receive(dgPacket);
            String result = new String(dgPacket.getData(), 0, dgPacket.getLength());
            Log.e(classTAG, "接受广播包到的消息----------" + result);
            // A non-JSON payload throws here; the catch logs it and the loop moves on to the
            // multicast check.
            JSONObject object = new JSONObject(result);
            String phoneMac = object.optString("phoneMac");

            // optString yields an empty string for a missing key, which the isEmpty test rejects.
            if (!TextUtils.isEmpty(phoneMac) && tag.equalsIgnoreCase(phoneMac)) {
                Log.e(classTAG, "广播包---开始向设备发送广播包-----" + result);
                PreferenceDao.getInstans(mContext).putStringValue("info","广播包，收到环境猫连接成功的消息");
                // The flag is tested and cleared before the callback, so a match on another
                // channel in the same or a later round reports nothing more.
                if (isRun) {
                    isRun = false;
                    callback.Success(result);
                    // Runs on the loop thread and blocks about 20 s while this receive socket
                    // stays open until finally.
                    sendCloseDatagramSocket(tag);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(classTAG, "接受广播包消息-----异常-----" + e.toString());
        } finally {
            if (dgSocket != null) dgSocket.close();
        }
    }

    /**
     * Sends the OK message 20 times, one second apart, so it blocks about 20 s. It sends from port
     * 20002 to broadcast port 20000, then closes the socket.
     */
    private void sendCloseDatagramSocket(final String tag) throws Exception {
        DatagramSocket socket = null;
        DatagramPacket dp = null;
        for (int i = 0; i < 20; i++) {
            // The socket and packet are created on the first pass and reused for all 20 sends.
            if (socket == null) {
                // Binding fixed port 20002 throws if that port is in use; the exception propagates
                // to the caller's catch.
                socket = new DatagramSocket(20002);
                socket.setBroadcast(true);
            }
            if (dp == null) {
                InetAddress mInetAddress = InetAddress.getByName("255.255.255.255");
                JSONObject object = new JSONObject();
                object.put("status", "OK");
                object.put("phoneMac", tag);
                byte[] sendBuf = object.toString().trim().getBytes("UTF-8");
                dp = new DatagramPacket(sendBuf, sendBuf.length);// 创建DatagramPacket对象
                dp.setAddress(mInetAddress);
                dp.setPort(20000);
            }
            Log.e(classTAG, "广播包---开始向设备发送广播包-----" + dp.toString());
            socket.send(dp);
            PreferenceDao.getInstans(mContext).putStringValue("info","广播包，发送关闭通信消息");
            SystemClock.sleep(1000);
        }
        socket.close();
    }

    //组播包，等待数据传过来
    private void getgroupBroadcastPackage(final String tag) {
        MulticastSocket ms = null;
        try {
            // Binds port 10001 and joins the group on every round; finally closes the socket,
            // which also leaves the group.
            ms = new MulticastSocket(10001);
            InetAddress mInetAddress = InetAddress.getByName("239.253.0.1");
            ms.joinGroup(mInetAddress);
            byte[] buf = new byte[1024];
            DatagramPacket dp = new DatagramPacket(buf, buf.length);
            // Waits at most a second, as the broadcast receive does.
            ms.setSoTimeout(1000);
            ms.receive(dp);
            String result = new String(dp.getData(), 0, dp.getLength());
            Log.e(classTAG, "接受多播包到的消息----------" + result);
            JSONObject object = new JSONObject(result);
            String phoneMac = object.optString("phoneMac");
            Log.e(classTAG, "接受多播包到的消息----------" + result);
            // Same rule as the broadcast path: a non-empty phoneMac equal to the tag, ignoring
            // case.
            if (!TextUtils.isEmpty(phoneMac) && tag.equalsIgnoreCase(phoneMac)) {
                PreferenceDao.getInstans(mContext).putStringValue("info","组播包，收到环境猫连接成功的消息");
                if (isRun) {
                    isRun = false;
                    callback.Success(result);
                    // Only a multicast reply is sent here, while an ARP match sends both kinds.
                    sendCloseMulticastSocket(tag);
                }
            }
        } catch (Exception e) {
            Log.e(classTAG, "接受组播包消息-----异常-----" + e.toString());
            e.printStackTrace();
        } finally {
            if (ms != null) ms.close();
        }
    }

    /**
     * Sends the multicast OK message 20 times, one second apart, from port 10002 to group port
     * 10000 with TTL 4, which takes about 20 s per call; the socket is closed afterwards.
     */
    private void sendCloseMulticastSocket(final String tag) throws Exception {
        InetAddress mInetAddress = null;
        MulticastSocket ms = null;
        DatagramPacket dp = null;
        for (int i = 0; i < 20; i++) {
            if (mInetAddress == null)
                mInetAddress = InetAddress.getByName("239.253.0.1");
            if (ms == null) {
                ms = new MulticastSocket(10002);
                ms.joinGroup(mInetAddress);
            }
            ms.setTimeToLive(4);

            if (dp == null) {
                JSONObject object = new JSONObject();
                object.put("status", "OK");
                object.put("phoneMac", tag);
                byte[] sendBuf = object.toString().trim().getBytes("UTF-8");
                dp = new DatagramPacket(sendBuf, sendBuf.length, mInetAddress, 10000);//创建DatagramPacket对象
            }
            Log.e(classTAG, "多播包---开始向设备发送广播包-----" + dp.toString());
            ms.send(dp);
            PreferenceDao.getInstans(mContext).putStringValue("info","组播包，发送关闭通信消息");
            SystemClock.sleep(1000);

        }
        ms.close();
    }


    //在ARP缓存中查找设备MAC，找到且能ping通则视为连接成功
    private void getArpData(final String tag) {
        try {
            //获取本机IP
            if (TextUtils.isEmpty(mLocalIP)) {
                mLocalIP = ArpAllUitls.getIPAddressStr(this);
            }
            //获取当前ip的前三段ip
            ArpAllUitls.initAreaIp(mContext);
            // Each returned entry's MAC is compared, ignoring case, against the address stored
            // under "cMac".
            List<ArpDeviceBean> arpBeans = ArpAllUitls.getAllCacheMac(mLocalIP);
            String macData = PreferenceDao.getInstans(mContext).getStringValue("cMac");
            for (final ArpDeviceBean item : arpBeans) {
                if (macData.equalsIgnoreCase(item.getMac())) {
                    PreferenceDao.getInstans(mContext).putStringValue("info","MDNS通信，收到环境猫连接成功的消息");
                    try {
                        // ping -c 3 -w 6 sends three echo requests with a six-second deadline;
                        // waitFor blocks until ping exits, and exit status 0 means a reply came
                        // back.
                        int status = Runtime.getRuntime().exec("ping -c 3 -w 6 " + item.getIp()).waitFor();
                        if (status == 0) {
                            if (isRun) {
                                isRun = false;
                                // The ARP result differs from the packet paths: it is a new JSON
                                // object holding the device MAC under "Ecat" and the tag under
                                // "phoneMac".
                                JSONObject object = new JSONObject();
                                object.put("Ecat", item.getMac());
                                object.put("phoneMac", tag);
                                callback.Success(object.toString().trim());
                                // The close goes both by broadcast and by multicast, 40 messages
                                // in about 40 s.
                                sendCloseDatagramSocket(tag);
                                sendCloseMulticastSocket(tag);
                            }
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(classTAG, "接受广播包消息-----异常-----" + e.toString());
        }
    }

    /**
     * Only clears the flag; the loop exits once its current round ends.
     */
    public void stopService() {
        isRun = false;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.isRun = false;
        // The cancel only affects a runnable that has not started; a running loop exits through
        // the cleared flag.
        if (runnable != null) ThreadPoolManager.getInstance().cancel(runnable);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder object, but every binder returns this same service.
        return new myBinder();
    }

    /**
     * Success is called on the polling loop's thread, not the main thread, so UI work must be
     * moved to the main thread by the client.
     */
    public interface Callback {
        void Success(String result);
    }
}
