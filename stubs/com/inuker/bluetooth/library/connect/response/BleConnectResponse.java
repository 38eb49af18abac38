// Stand-in for BluetoothKit's BleConnectResponse: called on the main looper when a connection attempt ends; profile is null on failure.
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

/**
 * code is 0 on success, -1 on failure.
 */
public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile profile);
}
