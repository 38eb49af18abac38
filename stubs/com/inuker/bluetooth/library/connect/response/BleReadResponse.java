// Stand-in for BluetoothKit's BleReadResponse: called on the main looper when a characteristic read ends; data is null on failure.
package com.inuker.bluetooth.library.connect.response;

/**
 * code is 0 on success, -1 on failure.
 */
public interface BleReadResponse {
    void onResponse(int code, byte[] data);
}
