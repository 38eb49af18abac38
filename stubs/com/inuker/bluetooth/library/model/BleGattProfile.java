// Stand-in for BluetoothKit's BleGattProfile: the services a connection discovered.
package com.inuker.bluetooth.library.model;

import java.util.List;

/**
 * The GATT services of a connected device.
 */
public class BleGattProfile {
    private final List<BleGattService> services;

    public BleGattProfile(List<BleGattService> services) {
        this.services = services;
    }

    public List<BleGattService> getServices() {
        return services;
    }
}
