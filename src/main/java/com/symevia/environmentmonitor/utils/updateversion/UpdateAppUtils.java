/*
 * Downloads an update package and hands it to the system installer. The update method picks the
 * target folder on the caller's thread, then streams the HTTP body into the file on a new thread.
 * A main-thread Handler carries the result back: either install, or a failure toast. Install turns
 * the file into a content URI under AUTHORITY, so the installer can read it without file access.
 */
package com.symevia.environmentmonitor.utils.updateversion;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.symevia.environmentmonitor.utils.ToastUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads an update APK on a background thread into the app's external download folder (the
 * cache folder when there is no external storage) and then opens the package installer on it
 * through the app's FileProvider.
 */
public class UpdateAppUtils {

    /**
     * Must equal the authority of the FileProvider in the manifest, and the download folders must
     * be covered by its paths, or getUriForFile throws IllegalArgumentException.
     */
    private static final String AUTHORITY = "com.symevia.environmentmonitor.fileprovider";

    public void update(Context context, String apkUrl) {
        Context app = context.getApplicationContext();
        File external = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir gives null when external storage is unavailable, so the app's cache
        // folder is used instead.
        File dir = external != null ? external : app.getCacheDir();
        // The file is named after the URL's last path segment, so ".../files/app-release.apk"
        // gives "app-release.apk". An older file with that name is overwritten.
        File apk = new File(dir, Uri.parse(apkUrl).getLastPathSegment());
        // Toasts and the installer start are posted to the main thread, because the download runs
        // on a plain thread.
        Handler main = new Handler(Looper.getMainLooper());
        ToastUtil.showMessageShortTime(app, "开始下载新版本...");
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).execute()) {
                if (!response.isSuccessful()) {
                    // A non-2xx status is turned into an IOException, so it takes the same failure
                    // path as a network error.
                    throw new IOException("HTTP " + response.code());
                }
                dir.mkdirs();
                try (BufferedSink sink = Okio.buffer(Okio.sink(apk))) {
                    sink.writeAll(response.body().source());
                }
                // Posted only after the sink's try block has closed and flushed the file, so the
                // installer sees the complete package.
                main.post(() -> install(app, apk));
            } catch (IOException e) {
                e.printStackTrace();
                main.post(() -> ToastUtil.showMessageShortTime(app, "下载失败,请稍后重试"));
            }
        }).start();
    }

    private void install(Context context, File apk) {
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Read permission lets the installer open the content URI. NEW_TASK is needed because the
        // context is the application context, not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
