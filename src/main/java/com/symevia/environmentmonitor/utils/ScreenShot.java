/*
 * Captures the current activity window as a bitmap without the status bar and writes it to a file
 * as PNG. shoot creates missing parent folders, opens the file, and streams the bitmap from
 * takeScreenShot through Bitmap.compress. The stream is flushed and closed in finally, including
 * when opening fails.
 */
package com.symevia.environmentmonitor.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @ClassName: ScreenShot
 * @description: 截屏工具类
 **/
public class ScreenShot {

    /**
     * 将截屏保存到指定文件
     *
     * @param activity
     * @param file
     */
    public static void shoot(Activity activity, File file) {
        if (file == null)
            return;
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            takeScreenShot(activity).compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 获取当前屏幕内容为bitmap
    private static Bitmap takeScreenShot(Activity activity) {
        // View是你需要截图的View
        View view = activity.getWindow().getDecorView();
        // The drawing cache must be built before getDrawingCache returns the rendered decor view.
        // It is destroyed after the crop is copied out.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap cache = view.getDrawingCache();

        // 获取状态栏高度
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // frame.top is the top of the visible area and is used as the status-bar height. For
        // example, a 2340 px tall display with top 66 gives a crop 2274 px high starting at y =
        // 66.
        int statusBarHeight = frame.top;

        // 获取屏幕长和高
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        // 去掉状态栏
        Bitmap screenshot = Bitmap.createBitmap(cache, 0, statusBarHeight, width, height - statusBarHeight);
        view.destroyDrawingCache();
        return screenshot;
    }
}
