// Stand-in for BluetoothKit's BluetoothStateListener: hears the adapter turn on or off.
package com.inuker.bluetooth.library.connect.listener;

/**
 * openOrClosed is true when the adapter is on.
 */
public interface BluetoothStateListener {
    void onBluetoothStateChanged(boolean openOrClosed);
}
