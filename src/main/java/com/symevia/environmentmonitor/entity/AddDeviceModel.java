package com.symevia.environmentmonitor.entity;

/**
 * This is one device bound to the user, as returned by the bind and rename calls.
 */
public class AddDeviceModel {

    /**
     * Gson fills these by field name, so each name must match the reply's JSON key.
     */
    private String deviceid;
    private String deviceName;

    public String getDeviceid() {
        return deviceid;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
