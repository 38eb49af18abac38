/*
 * Builds the app's OkHttp client: a 10 MB disk cache under the app cache directory, the
 * CacheInterceptor as a network interceptor, body-level logging as an application interceptor, and
 * 20-second read and connect timeouts.
 */
package com.symevia.environmentmonitor.retrofit.retrofit;

import com.symevia.environmentmonitor.CommApplication;
import com.symevia.environmentmonitor.preferences.PreferenceKey;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpClientModel {
    //设置超时
    private static final int DEFAULT_TIMEOUT = 20;
    private static final int CONNECT_TIMEOUT = 20;

    public static OkHttpClient getOkHttpClient() {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // 10 * 1024 * 1024 = 10,485,760 bytes is the most the disk cache holds before OkHttp
        // evicts entries.
        long SIZE_OF_CACHE = 10 * 1024 * 1024; // 10 MB
        Cache cache = new Cache(new File(CommApplication.instance.getCacheDir(), PreferenceKey.WEFACEAPP_CACHE), SIZE_OF_CACHE);
        OkHttpClient okClient = new OkHttpClient.Builder()
                .cache(cache)
                .addNetworkInterceptor(new CacheInterceptor())
                .addInterceptor(logInterceptor)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        return okClient;
    }

}
