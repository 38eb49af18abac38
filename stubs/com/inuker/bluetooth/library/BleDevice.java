// Stand-in for BluetoothKit: the device side of the BluetoothClient stand-in. A test or a run
// implements it and installs it with BluetoothClient.setDevices(...); nothing else answers.
package com.inuker.bluetooth.library;

import com.inuker.bluetooth.library.model.BleGattProfile;

import java.util.UUID;

/**
 * A BLE peripheral in range: what a scan sees (name, address, signal) and what it answers once
 * connected. The client copies every frame in both directions, as a radio would.
 */
public interface BleDevice {
    String getName();

    /** Bluetooth address, e.g. "C8:93:46:AA:BB:CC" (matched ignoring case). */
    String getMac();

    int getRssi();

    /** Services and characteristics found after connecting. */
    BleGattProfile getProfile();

    /** Value of a characteristic the app reads; null fails the read. */
    byte[] onRead(UUID service, UUID character);

    /** A frame the app wrote to a characteristic; false fails the write. */
    boolean onWrite(UUID service, UUID character, byte[] value);
}
