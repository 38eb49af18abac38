package com.symevia.environmentmonitor.utils;

import android.graphics.Bitmap;

/**
 * Small shared helpers: phone number check and loading a local image file.
 */
public class CommonUtils {

    /**
     * China mainland mobile number: 11 digits, starting with 13 to 19.
     */
    public static boolean isMobileNO(String mobile) {
        // matches needs the whole string to fit, so "13800138000" passes while "+8613800138000" or
        // a number with spaces fails.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * Decodes the image file at path; null when there is no such file.
     */
    public static Bitmap getLoacalBitmap(String path) {
        return SDCardKeys.queryImageFromSDCardSaveUrl(path);
    }
}
