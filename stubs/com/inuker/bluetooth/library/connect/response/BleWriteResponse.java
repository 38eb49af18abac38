// Stand-in for BluetoothKit's BleWriteResponse: called on the main looper when a characteristic write ends.
package com.inuker.bluetooth.library.connect.response;

/**
 * code is 0 on success, -1 on failure.
 */
public interface BleWriteResponse {
    void onResponse(int code);
}
