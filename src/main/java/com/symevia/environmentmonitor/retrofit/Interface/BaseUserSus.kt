/*
 * Wraps the app's account and utility network calls (weather lookup, registration, account
 * cancellation, SMS codes, login, password changes, phone-code update and version check) behind
 * plain callback interfaces, so callers never handle RxJava streams themselves. Each method gets
 * an observable from PoliceApi.getMV1ApiService(), applies the RxSchedulers.io_main transformer
 * and subscribes an RxObserver built from the caller's context, tag and isShowDialog. That
 * observer's onErrors and onSuccess are forwarded one-to-one to the matching request interface.
 * Nothing is stored between calls: every call starts its own independent subscription, and the
 * subscription is not kept here.
 */
package com.symevia.environmentmonitor.retrofit.Interface

import android.content.Context

import com.symevia.environmentmonitor.entity.ChangePasswordModel
import com.symevia.environmentmonitor.entity.CheckSoftwareVersionModel
import com.symevia.environmentmonitor.entity.LoginModel
import com.symevia.environmentmonitor.entity.RegisterModel
import com.symevia.environmentmonitor.entity.WeatherBean
import com.symevia.environmentmonitor.retrofit.api.PoliceApi
import com.symevia.environmentmonitor.retrofit.retrofit.RxObserver
import com.symevia.environmentmonitor.retrofit.retrofit.RxSchedulers

/**
 * Declared as a Kotlin object, so every method is called statically, for example
 * BaseUserSus.login(...), and all callers share this one instance.
 */
object BaseUserSus {
    /**
     * Callback for getCityWeather. onSuccess takes a nullable WeatherBean even though the observer
     * override below receives a non-null one, so implementers can treat both cases the same way.
     */
    interface CityWeatherRequest {
        fun onError(eCode: Int)
        fun onSuccess(model: WeatherBean?)
    }

    /***
     * 获取天气
     */
    fun getCityWeather(
        context: Context?,
        tag: String?,
        isShowDialog: Boolean,
        city: String,
        request: CityWeatherRequest?
    ) {
        // If the service returns null instead of an observable, the safe calls below skip
        // composing and subscribing, and neither callback of request is ever invoked.
        val cityWeather = PoliceApi.getMV1ApiService().getCityWeather(city)
        cityWeather?.compose(RxSchedulers.io_main<WeatherBean>())
            ?.subscribe(object : RxObserver<WeatherBean>(context, tag, isShowDialog) {
                override fun onErrors(eCode: Int) {
                    // With a null request the network call still runs, but its error code and
                    // result are discarded silently.
                    request?.onError(eCode)
                }

                override fun onSuccess(model: WeatherBean) {
                    request?.onSuccess(model)
                }
            })
    }

    interface RegisterRequest {
        fun onError(eCode: Int)
        fun onSuccess(model: RegisterModel?)
    }

    /**
     * "注册"
     */
    fun register(
        context: Context?,
        tag: String?,
        isShowDialog: Boolean,
        phone: String,
        password: String,
        code: String,
        request: RegisterRequest?
    ) {
        // phone, password and code are all Strings, so passing them in the wrong order would still
        // compile; the order here must match the service's register signature.
        val observable = PoliceApi.getMV1ApiService().register(phone, password, code)
        observable?.compose(RxSchedulers.io_main<RegisterModel>())?.subscribe(object : RxObserver<RegisterModel>(context, tag, isShowDialog) {
            override fun onErrors(eCode: Int) {
                request?.onError(eCode)
            }

            override fun onSuccess(model: RegisterModel?) {
                request?.onSuccess(model)
            }
        })
    }

    /**
     * Cancelling an account reports its result with the same ChangePasswordModel type that the
     * password-change calls use.
     */
    interface CancelAccountRequest {
        fun onError(eCode: Int)
        fun onSuccess(model: ChangePasswordModel?)
    }

    fun cancelAccount(
        context: Context?,
        tag: String?,
        isShowDialog: Boolean,
        phone: String,
        code: String,
        request: CancelAccountRequest?
    ) {
        val observable = PoliceApi.getMV1ApiService().cancelAccount(phone, code)
        observable?.compose(RxSchedulers.io_main<ChangePasswordModel>())?.subscribe(object : RxObserver<ChangePasswordModel>(context, tag, isShowDialog) {
            override fun onErrors(eCode: Int) {
                request?.onError(eCode)
            }

            override fun onSuccess(model: ChangePasswordModel?) {
                request?.onSuccess(model)
            }
        })
    }

    /**
     * The SMS endpoint's result is delivered as a nullable Boolean and is forwarded without any
     * interpretation.
     */
    interface SMSRequest {
        fun onError(eCode: Int)
        fun onSuccess(model: Boolean?)
    }

    /**
     * 修改，忘记密码和注销等获取验证码
     */
    fun getSMS(
        context: Context?,
        tag: String?,
        isShowDialog: Boolean,
        phone: String,
        typeId: Int,
        request: SMSRequest?
    ) {
        // typeId is passed through exactly as given; no range or value check happens in this
        // method.
        val sms = PoliceApi.getMV1ApiService().getSMS(phone, typeId)
        sms?.compose(RxSchedulers.io_main<Boolean>())?.subscribe(object : RxObserver<Boolean>(context, tag, isShowDialog) {
            override fun onErrors(eCode: Int) {
                request?.onError(eCode)
            }

            override fun onSuccess(model: Boolean?) {
                request?.onSuccess(model)
            }
        })
    }

    interface LoginRequest {
        fun onError(eCode: Int)
        fun onSuccess(model: LoginModel?)
    }

    fun login(
        context: Context?,
        tag: String?,
        isShowDialog: Boolean,
        phone: String,
        password: String,
        code: String,
        phoneCode: String,
        type: Int,
        request: LoginRequest?
    ) {
        // The last argument is always the literal 1, whatever the caller passes. The other five
        // arguments are forwarded in declaration order, and phone, password, code and phoneCode
        // are all Strings, so their positions must line up with the service method.
        val observable = PoliceApi.getMV1ApiService().login(phone, password, code, phoneCode, type, 1)
        observable?.compose(RxSchedulers.io_main<LoginModel>())?.subscribe(object : RxObserver<LoginModel>(context, tag, isShowDialog) {
            override fun onErrors(eCode: Int) {
                request?.onError(eCode)
            }

            override fun onSuccess(model: LoginModel) {
                request?.onSuccess(model)
            }
        })
    }

    interface UpdatePwdWithForgetRequest {
        fun onError(eCode: Int)
        fun onSuccess(model: ChangePasswordModel?)
    }

    fun updatePwdWithForget(
        context: Context?,
        tag: String?,
        isShowDialog: Boolean,
        phone: String,
        password: String,
        code: String,
        request: UpdatePwdWithForgetRequest?
    ) {
        // Argument order is phone, password, code, matching this method's own parameter order; all
        // three are Strings, so a swap would not be caught by the compiler.
        val observable = PoliceApi.getMV1ApiService().updatePwdWithForget(phone, password, code)
        observable?.compose(RxSchedulers.io_main<ChangePasswordModel>())?.subscribe(object : RxObserver<ChangePasswordModel>(context, tag, isShowDialog) {
            override fun onErrors(eCode: Int) {
                request?.onError(eCode)
            }

            override fun onSuccess(model: ChangePasswordModel) {
                request?.onSuccess(model)
            }
        })
    }

    interface UpdatePwdWithUserRequest {
        fun onError(eCode: Int)
        fun onSuccess(model: ChangePasswordModel?)
    }

    fun updatePwdWithUser(
        context: Context?,
        tag: String?,
        isShowDialog: Boolean,
        phone: String,
        oldPwd: String,
        newPwd: String,
        request: UpdatePwdWithUserRequest?
    ) {
        // oldPwd comes before newPwd; both are Strings, so reversing them would compile and send
        // the new password in the old password's position.
        val observable = PoliceApi.getMV1ApiService().updatePwdWithUser(phone, oldPwd, newPwd)
        observable?.compose(RxSchedulers.io_main<ChangePasswordModel>())?.subscribe(object : RxObserver<ChangePasswordModel>(context, tag, isShowDialog) {
            override fun onErrors(eCode: Int) {
                request?.onError(eCode)
            }

            override fun onSuccess(model: ChangePasswordModel) {
                request?.onSuccess(model)
            }
        })
    }


    interface UpdatePhoneCodeRequest {
        fun onError(eCode: Int)
        fun onSuccess(model: String?)
    }

    /**
     * phoneCode, phoneType and userId are all Strings and are forwarded to the service in exactly
     * this order.
     */
    fun updatePhoneCode(
        context: Context?,
        tag: String?,
        isShowDialog: Boolean,
        phoneCode: String,
        phoneType: String,
        userId: String,
        request: UpdatePhoneCodeRequest?
    ) {
        val observable = PoliceApi.getMV1ApiService().updatePhoneCode(phoneCode, phoneType, userId)
        // The service result is a plain String, and it reaches UpdatePhoneCodeRequest.onSuccess
        // unparsed and possibly null.
        observable?.compose(RxSchedulers.io_main<String>())?.subscribe(object : RxObserver<String>(context, tag, isShowDialog) {
            override fun onErrors(eCode: Int) {
                request?.onError(eCode)
            }

            override fun onSuccess(model: String?) {
                request?.onSuccess(model)
            }
        })
    }

    interface CheckSoftwareVersionRequest {
        fun onError(eCode: Int)
        fun onSuccess(model: CheckSoftwareVersionModel?)
    }

    /**
     * 检测升级
     */
    fun checkSoftwareVersion(
        context: Context?,
        tag: String?,
        isShowDialog: Boolean,
        version: String,
        request: CheckSoftwareVersionRequest?
    ) {
        // The version string is sent unchanged; any comparison with the installed version is left
        // to the server's answer in CheckSoftwareVersionModel.
        val observable = PoliceApi.getMV1ApiService().checkSoftwareVersion(version)
        observable?.compose(RxSchedulers.io_main<CheckSoftwareVersionModel>())?.subscribe(object : RxObserver<CheckSoftwareVersionModel>(context, tag, isShowDialog) {
            override fun onErrors(eCode: Int) {
                request?.onError(eCode)
            }

            override fun onSuccess(model: CheckSoftwareVersionModel?) {
                request?.onSuccess(model)
            }
        })
    }

}
