package com.symevia.environmentmonitor.retrofit.api

import com.symevia.environmentmonitor.retrofit.retrofit.OkHttpClientModel
import com.symevia.environmentmonitor.retrofit.retrofit.PoliceBaseUrl
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the Retrofit service for PoliceBaseUrl's address. The address is read again on every call
 * and the service is rebuilt only when it changed.
 */
object PoliceApi {

    private var baseUrl: String? = null
    private var service: ApiService? = null

    /**
     * The check and the rebuild run under one lock, so concurrent callers never build two services
     * or see service and baseUrl out of step.
     */
    @Synchronized
    fun getMV1ApiService(): ApiService {
        val url = PoliceBaseUrl.getV1()
        // The address is compared on every call, so a changed address takes effect on the next
        // request. Retrofit rejects a base URL that does not end in "/".
        if (service == null || url != baseUrl) {
            service = Retrofit.Builder()
                .baseUrl(url)
                .client(OkHttpClientModel.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService::class.java)
            baseUrl = url
        }
        // Set above whenever it was null, so this is never null here.
        return service!!
    }
}
