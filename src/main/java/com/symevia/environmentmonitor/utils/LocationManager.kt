/*
 * Wraps the AMap location SDK so that one client, set up once, delivers fixes through EventBus.
 * The constructor builds a listener, initManager creates the client with a one-shot default
 * option, and startLocation switches that same option object to continuous, GPS-first updates
 * before starting. initManager must run before startLocation, stopLocation or destroyLocation,
 * because the client and context are lateinit.
 */
package com.symevia.environmentmonitor.utils

import android.content.Context
import android.util.Log
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode
import com.amap.api.location.AMapLocationClientOption.AMapLocationProtocol
import com.amap.api.location.AMapLocationClientOption.GeoLanguage
import com.amap.api.location.AMapLocationListener
import org.greenrobot.eventbus.EventBus

class LocationManager {

    /**
     * Set only by initManager; the listener reads it to show error toasts.
     */
    private lateinit var context: Context
    //声明AMapLocationClient类对象
    private lateinit var locationClient: AMapLocationClient
    //声明定位回调监听器
    var locationListener: AMapLocationListener
    //声明AMapLocationClientOption对象
    private lateinit var locationOption: AMapLocationClientOption


    init {
        //初始化定位回调监听器
        locationListener = AMapLocationListener { location: AMapLocation? ->
            location?.apply {
                // Runs on every callback, including failed ones, before the error code is checked.
                Log.e("----", location.address.toString())
                // A zero code means success. The AMapLocation object itself is posted, so
                // subscribers must take that type.
                if (errorCode == 0) {
                    EventBus.getDefault().post(location)
                } else {
                    ToastUtil.showMessageShortTime(context, errorInfo)
                }
            }
        }
    }


    /**
     * 初始化
     */
    fun initManager(context: Context) {
        this.context = context
        // The privacy flags are set before the client is constructed below.
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)

        //初始化定位
        locationClient = AMapLocationClient(context)
        //初始化AMapLocationClientOption对象
        locationOption = getDefaultOption()
        //给定位客户端对象设置定位参数
        locationClient.apply {
            // Registers the one-shot default option, which startLocation later replaces with the
            // continuous settings.
            setLocationOption(locationOption)
            //设置定位回调监听
            setLocationListener(locationListener)
        }
    }

    /**
     * 默认的定位参数
     */
    private fun getDefaultOption(): AMapLocationClientOption {
        val defaultOption = AMapLocationClientOption()
        defaultOption.apply {
            //设置定位模式为高精度
            locationMode = AMapLocationMode.Hight_Accuracy
            // 设置是否gps优先
            isGpsFirst = false
            // 设置网络请求超时时间为30秒
            httpTimeOut = 30000
            // 设置定位间隔为2秒
            interval = 2000
            // 设置是否返回逆地址信息
            isNeedAddress = true
            // 设置是否单次定位
            isOnceLocation = true
            // 设置是否等待wifi刷新
            isOnceLocationLatest = false
            // This is a static call, so the HTTP protocol applies to the SDK as a whole and not
            // just to defaultOption, even though it sits inside apply.
            AMapLocationClientOption.setLocationProtocol(AMapLocationProtocol.HTTP)
            // 设置是否使用传感器
            isSensorEnable = false
            // 设置是否开启wifi扫描
            isWifiScan = true
            // 设置是否使用缓存定位
            isLocationCacheEnable = true
            // 设置定位时的内部语言
            geoLanguage = GeoLanguage.DEFAULT
        }
        return defaultOption
    }


    /**
     * 重置参数
     */
    private fun resetOption() {

        // Mutates the option object shared with initManager, turning one-shot, cached,
        // network-first locating into repeated GPS-first fixes.
        locationOption.apply {
            isNeedAddress = true
            isGpsFirst = true
            isLocationCacheEnable = false
            isOnceLocation = false
            isOnceLocationLatest = false
            isSensorEnable = false
        }

        try {
            // Parses to 2000 ms, the same interval as the default option.
            locationOption.interval = "2000".toLong()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

        try {
            locationOption.httpTimeOut = "30000".toLong()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * 开始连续定位
     */
    fun startLocation() {
        // 设置定位参数
        resetOption()
        // The option must be set again because resetOption changed it after the first
        // registration, and it must be set before starting.
        locationClient.setLocationOption(locationOption)
        // 启动定位
        locationClient.startLocation()
    }

    /**
     * 停止连续定位
     */
    fun stopLocation() {
        locationClient.stopLocation()
    }

    /**
     * 销毁定位服务
     */
    fun destroyLocation() {
        // After this call, the client can only be used again once initManager has created a new
        // one.
        locationClient.onDestroy()
    }
}
