// Stand-in for BluetoothKit's BleGattCharacter: one GATT characteristic of a device's profile.
package com.inuker.bluetooth.library.model;

import java.util.UUID;

/**
 * A characteristic, known by its UUID.
 */
public class BleGattCharacter {
    private final UUID uuid;

    public BleGattCharacter(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUuid() {
        return uuid;
    }
}
