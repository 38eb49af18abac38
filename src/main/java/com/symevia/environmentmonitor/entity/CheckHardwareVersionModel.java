package com.symevia.environmentmonitor.entity;

/**
 * The firmware counterpart of CheckSoftwareVersionModel: needUpdate is "Y" or "N" and url is a
 * path on the server host.
 */
public class CheckHardwareVersionModel {

    /**
     * Gson sets these public fields by name; an absent key leaves null.
     */
    public String needUpdate;
    public String url;
    public String version;
    public String description;
}
