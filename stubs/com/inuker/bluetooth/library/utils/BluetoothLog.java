// Stand-in for BluetoothKit's BluetoothLog: the library's log helper.
package com.inuker.bluetooth.library.utils;

import android.util.Log;

/**
 * Logs under the tag "miio-bluetooth".
 */
public class BluetoothLog {
    public static void w(String msg) {
        Log.w("miio-bluetooth", msg);
    }
}
