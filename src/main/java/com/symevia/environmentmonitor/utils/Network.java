package com.symevia.environmentmonitor.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks over ConnectivityManager.
 */
public class Network {

    /**
     * True when the active network is connected.
     */
    public static boolean isConnected(Context context) {
        // Null when there is no default network, e.g. in airplane mode.
        NetworkInfo info = manager(context).getActiveNetworkInfo();
        // Only a fully connected network counts; one still obtaining an address gives false.
        return info != null && info.isConnected();
    }

    /**
     * True when Wi-Fi is connected, even if it is not the active network (e.g. a device's own
     * access point without internet).
     */
    public static boolean isWifiAvailable(Context context) {
        // Queried by type rather than as the active network; can be null on devices without Wi-Fi.
        NetworkInfo info = manager(context).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    private static ConnectivityManager manager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
