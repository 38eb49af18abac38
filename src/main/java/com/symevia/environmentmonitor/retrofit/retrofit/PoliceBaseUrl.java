package com.symevia.environmentmonitor.retrofit.retrofit;

/**
 * Holds the server base address.
 */
public class PoliceBaseUrl {
    //  服务器地址
    public static final String V1_TEXT = "https://api.example:8372";
}
