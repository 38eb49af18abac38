// Stand-in for BluetoothKit's BluetoothUtils: platform Bluetooth look-ups.
package com.inuker.bluetooth.library.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

/**
 * Static helpers over the default BluetoothAdapter.
 */
public class BluetoothUtils {
    /** The platform device for an address such as "C8:93:46:AA:BB:CC"; null for an empty one. */
    public static BluetoothDevice getRemoteDevice(String mac) {
        return TextUtils.isEmpty(mac) ? null : BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
    }
}
