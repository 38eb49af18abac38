package com.symevia.environmentmonitor.utils;

import com.inuker.bluetooth.library.BluetoothClient;
import com.symevia.environmentmonitor.CommApplication;

/**
 * Holds the app's one BluetoothClient, created on first use over the application context.
 */
public class ClientManager {
    private static BluetoothClient mClient;

    /**
     * synchronized so two threads on first use cannot create two clients. CommApplication.instance
     * must be set before the first call.
     */
    public static synchronized BluetoothClient getClient() {
        if (mClient == null) {
            mClient = new BluetoothClient(CommApplication.instance);
        }
        return mClient;
    }
}
