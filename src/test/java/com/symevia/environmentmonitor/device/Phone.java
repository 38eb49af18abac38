package com.symevia.environmentmonitor.device;

import android.app.Application;
import android.content.Intent;
import android.bluetooth.BluetoothAdapter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.Screen;
import com.symevia.environmentmonitor.ui.MainActivity;
import com.symevia.environmentmonitor.ui.SelectDeviceActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the phone's system reports to the add-device screens, as the device tests set it. */
final class Phone {

    /**
     * Only static helpers; never instantiated.
     */
    private Phone() {
    }

    /** The phone is connected to the Wi-Fi network ssid. */
    static void onWifi(String ssid) {
        Application app = RuntimeEnvironment.getApplication();
        // Marks Wi-Fi as connected in the shadow connectivity manager, so the screens see the
        // phone online over Wi-Fi.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        // A fresh WifiInfo carries only the SSID; the add screens read the network name from the
        // WifiManager's connection info.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
    }

    /** Bluetooth is switched on. */
    static void bluetoothOn() {
        // Turns on the shadow default adapter, which every later getDefaultAdapter() call in the
        // test sees.
        BluetoothAdapter.getDefaultAdapter().enable();
    }

    /**
     * The user grants (or takes back) the location permissions a Bluetooth scan needs. Granted, they
     * also start HomeFragment's location (the AMap SDK), which looks up its servers: tests take
     * them back before a MainActivity shows.
     */
    static void location(boolean granted) {
        // Both location permissions change together; granting only one of them is not a state
        // these tests use.
        String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permissions);
        }
    }

    /**
     * HomeFragment's add menu, "引导添加" (guided) or "设备码添加" (by code), then a monitor kind on the
     * SelectDeviceActivity that opens. Its controller is returned: the system stops the screen once
     * the next one covers it, and destroys it once MainActivity clears the task (it listens to the
     * app's one BluetoothClient until stopped).
     */
    static ActivityController<SelectDeviceActivity> chooseKind(MainActivity main, boolean guided, int kind) {
        main.findViewById(R.id.iv_add).performClick();
        // The add menu is the dialog the plus just opened; tv_one is the guided entry and tv_two
        // the by-code entry.
        Screen.dialog().findViewById(guided ? R.id.tv_one : R.id.tv_two).performClick();
        // The click only records the start; the activity is built from that same intent below, so
        // its extras reach SelectDeviceActivity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SelectDeviceActivity.class.getName(), intent.getComponent().getClassName());
        // The intent must have been a SelectDeviceActivity start, or this fails before building
        // anything.
        ActivityController<SelectDeviceActivity> select = Robolectric.buildActivity(SelectDeviceActivity.class, intent);
        // setup() runs create through resume first; kind is the view id of the monitor's entry on
        // that screen.
        select.setup().get().findViewById(kind).performClick();
        return select;
    }
}
