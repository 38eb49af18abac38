package com.symevia.environmentmonitor.retrofit.retrofit;

/**
 * Holds the server base address. The system property "envmonitor.server" (e.g.
 * "http://127.0.0.1:8080/") replaces both the API address and the download host.
 */
public class PoliceBaseUrl {
    //  服务器地址
    public static final String V1_TEXT = "https://api.example:8372";
    public static final String DOWNLOAD_HOST = "https://envcat.example:8372";
    public static final String SERVER_PROPERTY = "envmonitor.server";

    /**
     * The API base address: the system property when set, else V1_TEXT.
     */
    public static String getV1() {
        String server = System.getProperty(SERVER_PROPERTY);
        return server == null || server.isEmpty() ? V1_TEXT : server;
    }

    /**
     * The host that update paths are joined to, without a trailing slash.
     */
    public static String getDownloadHost() {
        String server = System.getProperty(SERVER_PROPERTY);
        return server == null || server.isEmpty() ? DOWNLOAD_HOST : server.replaceAll("/+$", "");
    }
}
