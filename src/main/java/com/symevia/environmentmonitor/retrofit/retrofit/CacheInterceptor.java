package com.symevia.environmentmonitor.retrofit.retrofit;

import android.util.Log;

import com.symevia.environmentmonitor.CommApplication;
import com.symevia.environmentmonitor.preferences.PreferenceDao;
import com.symevia.environmentmonitor.preferences.PreferenceKey;
import com.symevia.environmentmonitor.utils.Network;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read before the request is rebuilt, so the response gets the caller's own directive and
        // not the forced one set below.
        String cacheControl = request.cacheControl().toString();

        Boolean cacheResponses = false;
        boolean isConnected = Network.isConnected(CommApplication.instance.getApplicationContext());

        // Read on every request, so a token saved after login applies to the next call without
        // building a new client.
        String token = PreferenceDao.getInstans(CommApplication.instance).getStringValue(PreferenceKey.TOKEN);
        Request mRequest = request.newBuilder()
                .cacheControl(isConnected ? CacheControl.FORCE_NETWORK : CacheControl.FORCE_CACHE)
                .addHeader("Authorization", token)
                .build();
        if (isConnected) {
            Log.e("----", mRequest.url().toString());
            Response originalResponse = chain.proceed(mRequest);

            // Because cacheResponses is always false, the response keeps the request's own
            // Cache-Control value in place of the server's header.
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", cacheResponses ? "public, max-age=" + 60 : cacheControl)//60s 这个是请求成功后 60s的请求当成一次，60s后的再次请求就是新的网络请求了
                    .build();
        } else {
            // With cacheResponses false, this branch returns the same headers as the connected
            // branch; the only difference is the URL logging above.
            Response originalResponse = chain.proceed(mRequest);
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", cacheResponses ? "public, only-if-cached, max-stale=" + 604800 : cacheControl)//在一周内，客户端断网的情况下，享用这些缓存的数据
                    .build();
        }
    }
}
