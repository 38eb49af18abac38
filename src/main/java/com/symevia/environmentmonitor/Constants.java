/*
 * Holds the app-wide constants: request and result codes, numeric operation and add-device types,
 * the list of share targets, shape type codes, and the broadcast action whose receiver
 * CommApplication registers while a MainActivity exists.
 */
package com.symevia.environmentmonitor;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class Constants {

    public static final int REQUEST_CODE_10000 = 1000;
    public static final int RESULT_CODE_20000 = 2000;

    public static final int OPERATE_TYPE_NAME = 1;
    public static final int OPERATE_TYPE_DELETE = 2;
    public static final int OPERATE_TYPE_SETTING = 3;
    public static final int OPERATE_TYPE_HISTORY = 4;
    public static final int OPERATE_TYPE_NO_DEVICES = 5;

    /**
     * These continue the numbering after the operation types at 6 and 7, so none of them equals an
     * operation type.
     */
    public static final int ADD_DEVICE_ID = 6;
    public static final int ADD_DEVICE_WIFI = 7;
    public static final String ADD_DEVICE_TYPE = "type";

    public static final int NO_DATA = 0;

    public static final String ShareUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.symevia.environmentmonitor";

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_KEY = "YOUR_WX_APP_KEY";

    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

    /**
     * Four share targets, kept in the order they are listed here.
     */
    public final static SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{

            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.QZONE
    };

    public final static int SQUARE = 1;
    public final static int RECTANGLE_BLUETOOTH = 2;
    public final static int RECTANGLE_OTHER = 3;

    /**
     * The platform sends this action once a minute, and CommApplication.registerTimeTickReceiver
     * builds its IntentFilter from this string.
     */
    public static final String TIME_FILTER = "android.intent.action.TIME_TICK"; //系统时间广播消息

}
