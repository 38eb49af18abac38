// Stand-in for BluetoothKit's BleConnectStatusListener: hears a device connect or disconnect.
package com.inuker.bluetooth.library.connect.listener;

/**
 * status is android.bluetooth.BluetoothProfile.STATE_CONNECTED or STATE_DISCONNECTED.
 */
public interface BleConnectStatusListener {
    void onConnectStatusChanged(String mac, int status);
}
