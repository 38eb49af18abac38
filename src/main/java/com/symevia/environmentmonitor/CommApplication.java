package com.symevia.environmentmonitor;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import com.symevia.environmentmonitor.server.TimeTickBroadcast;
import com.symevia.environmentmonitor.ui.MainActivity;
import com.umeng.commonsdk.UMConfigure;

/**
 * Application subclass that keeps a static application context and registers the clock-tick
 * receiver for the lifetime of MainActivity.
 */
public class CommApplication extends MultiDexApplication {
    public String TAG = "MyApplication";
    public static Context instance;
    private static TimeTickBroadcast timeTickBroadcast;
    /** MainActivity instances alive; the receiver stays registered while there is one. */
    private static int mainActivities;

    public static String deviceId = "";


    public String token = "";

    @Override
    public void onCreate() {
        super.onCreate();


        // The application context is stored, not an activity, so the static field cannot hold a
        // destroyed activity alive; registerTimeTickReceiver relies on it being set first.
        instance = getApplicationContext();
        UMConfigure.preInit(instance, "YOUR_UMENG_APP_KEY", "umeng");

        // 主界面创建时注册时间广播，销毁时注销
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Matched by simple class name, so any activity class in another package that is
                // also named MainActivity triggers registration too.
                if (activity.getClass().getSimpleName().equals(MainActivity.class.getSimpleName())) {
                    mainActivities++;
                    registerTimeTickReceiver();
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

                // Unregisters once the last MainActivity is gone, and only a receiver that is still
                // registered.
                if (activity.getClass().getSimpleName().equals(MainActivity.class.getSimpleName()) && --mainActivities == 0) {
                    if (timeTickBroadcast != null) {
                        unregisterReceiver(timeTickBroadcast);
                        timeTickBroadcast = null;
                    }
                }

            }
        });

    }

    public static String getDeviceId_2() {
        return deviceId;
    }


    /**
     * Registers the one receiver; while it is registered, a further call keeps it.
     */
    public static void registerTimeTickReceiver() {
        if (timeTickBroadcast != null) {
            return;
        }
        timeTickBroadcast = new TimeTickBroadcast();
        // TIME_TICK is sent by the system once a minute and can only be received by a receiver
        // registered at runtime, which is why it is registered here in code.
        IntentFilter filter = new IntentFilter(Constants.TIME_FILTER);
        instance.registerReceiver(timeTickBroadcast, filter);
    }

    /**
     * Nothing in this class calls this method, so the channel exists only if it is called from
     * elsewhere.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        // Android 8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //渠道ID
            String id = "9999";
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            //给渠道添加上名字
            NotificationChannel channel = new NotificationChannel(id, "环境猫",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("环境猫通知");
            channel.enableLights(true);
            //设置指示灯的颜色
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // Alternating off and on durations in milliseconds, starting with a 100 ms wait.
            long[] pattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            channel.setVibrationPattern(pattern);
            notificationManager.createNotificationChannel(channel);

        }
    }
}
