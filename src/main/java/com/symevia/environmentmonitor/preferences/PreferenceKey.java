/*
 * Holds the key strings for values kept in SharedPreferences: login state, location, web page and
 * Wi-Fi details. Each key must be read back with the same type it was written with, because
 * SharedPreferences throws ClassCastException when a key holds another type.
 */
package com.symevia.environmentmonitor.preferences;

/**
 * @描述： SharedPreferences key 常量类
 */
public class PreferenceKey {

    public final static String TOKEN = "Authorization";

    public final static String USER_INFO = "user_info";
    public final static String INFO = "info";

    public final static String cMac = "cMac";

    public final static String CURRENT_CITY = "current_city";//当前所在城市
    public final static String LONGITUDE = "longitude";//经度
    public final static String LATITUDE = "latitude";//纬度

    public final static String USER_ID = "user_id";//用户id
    public final static String PASSWORD = "password";//密码
    public final static String ISFirst = "isFirst";//是否为第一次
    /**
     * The saved key is "sign", not the constant's name, so changing this value would leave data
     * already stored under "sign" unread.
     */
    public final static String ISSign = "sign";//是否登录 ：是-true；否-false
    public final static String ISOpenAd = "isOpenAd";//是否第一次打开广告

    public final static String WEB_URL = "web_url";//网页的地址
    public final static String WEB_LABLE = "lable";//网页类型
    public final static String WEFACEAPP_CACHE = "wefaceapp";//缓存文件夹名：wefaceapp

    public final static String WIFI_INFO = "wifi";//wifi串号信息
    public final static String WIFI_SSID = "wifi_ssid";//wiifi名称

}
