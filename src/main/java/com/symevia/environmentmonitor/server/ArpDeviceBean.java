package com.symevia.environmentmonitor.server;

/**
 * One entry of the ARP cache: a neighbour's IP address and its hardware (MAC) address.
 */
public class ArpDeviceBean {
    private final String ip;
    private final String mac;

    public ArpDeviceBean(String ip, String mac) {
        this.ip = ip;
        this.mac = mac;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }
}
