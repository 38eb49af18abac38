package com.symevia.environmentmonitor.utils;

import android.os.Environment;

import java.io.File;

/**
 * External storage (SD card) state and root path.
 */
public class SDCardTools {

    public static boolean isSDCardEnable() {
        // Only MEDIA_MOUNTED counts; read-only, removed or shared storage gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The root path ends with a separator, so names can be appended directly.
     */
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }
}
