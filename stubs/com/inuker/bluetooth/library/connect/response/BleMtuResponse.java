// Stand-in for BluetoothKit's BleMtuResponse: called on the main looper when an MTU request ends; data is the MTU granted, null on failure.
package com.inuker.bluetooth.library.connect.response;

/**
 * code is 0 on success, -1 on failure.
 */
public interface BleMtuResponse {
    void onResponse(int code, Integer data);
}
