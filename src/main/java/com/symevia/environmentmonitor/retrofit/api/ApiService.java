/*
 * Declares the HTTP calls as Retrofit methods. Each reply's JSON is parsed into an ApiModel
 * wrapping the typed payload. Every method returns a cold Observable: nothing is sent until it is
 * subscribed, and each subscription sends the request again. Paths have no leading slash, so they
 * resolve under the base URL's path, which must end in a slash.
 */
package com.symevia.environmentmonitor.retrofit.api;

import com.symevia.environmentmonitor.entity.AddDeviceModel;
import com.symevia.environmentmonitor.entity.ApiModel;
import com.symevia.environmentmonitor.entity.ChangePasswordModel;
import com.symevia.environmentmonitor.entity.CheckHardwareVersionModel;
import com.symevia.environmentmonitor.entity.CheckSoftwareVersionModel;
import com.symevia.environmentmonitor.entity.EnvcatHourModel;
import com.symevia.environmentmonitor.entity.EnviromentInfoModel;
import com.symevia.environmentmonitor.entity.LoginModel;
import com.symevia.environmentmonitor.entity.QuestionDetailModel;
import com.symevia.environmentmonitor.entity.QuestionModel;
import com.symevia.environmentmonitor.entity.RegisterModel;
import com.symevia.environmentmonitor.entity.WeatherBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The server's endpoints. Parameters follow the order of the wrappers in retrofit/Interface; the
 * token goes in the Authorization header, added by CacheInterceptor. Reads are GET with query
 * parameters, changes are form-encoded POSTs.
 */
public interface ApiService {

    /**
     * For example, city "Berlin" sends GET weather/city?city=Berlin. A null city drops the query
     * parameter, since Retrofit omits null query values.
     */
    @GET("weather/city")
    Observable<ApiModel<WeatherBean>> getCityWeather(@Query("city") String city);

    @FormUrlEncoded
    @POST("user/register")
    Observable<ApiModel<RegisterModel>> register(@Field("phone") String phone, @Field("password") String password,
                                                 @Field("code") String code);

    /**
     * The reply payload reuses ChangePasswordModel.
     */
    @FormUrlEncoded
    @POST("user/cancelAccount")
    Observable<ApiModel<ChangePasswordModel>> cancelAccount(@Field("phone") String phone, @Field("code") String code);

    /**
     * typeId: 1 register, 2 login, 3 forgotten password, 4 account cancellation.
     */
    @FormUrlEncoded
    @POST("user/getSMS")
    Observable<ApiModel<Boolean>> getSMS(@Field("phone") String phone, @Field("typeId") int typeId);

    /**
     * type: 2 password login, 1 SMS-code login; phoneType 1 is Android.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<ApiModel<LoginModel>> login(@Field("phone") String phone, @Field("password") String password,
                                           @Field("code") String code, @Field("phoneCode") String phoneCode,
                                           @Field("type") int type, @Field("phoneType") int phoneType);

    /**
     * Takes the same three fields as register, sent to the reset endpoint.
     */
    @FormUrlEncoded
    @POST("user/updatePwdWithForget")
    Observable<ApiModel<ChangePasswordModel>> updatePwdWithForget(@Field("phone") String phone,
                                                                  @Field("password") String password,
                                                                  @Field("code") String code);

    /**
     * Unlike updatePwdWithForget, this takes the current password as oldPwd instead of an SMS
     * code.
     */
    @FormUrlEncoded
    @POST("user/updatePwdWithUser")
    Observable<ApiModel<ChangePasswordModel>> updatePwdWithUser(@Field("phone") String phone,
                                                                @Field("oldPwd") String oldPwd,
                                                                @Field("newPwd") String newPwd);

    /**
     * phoneType is a String here but an int in login; both become plain text in the form body.
     */
    @FormUrlEncoded
    @POST("user/updatePhoneCode")
    Observable<ApiModel<String>> updatePhoneCode(@Field("phoneCode") String phoneCode,
                                                 @Field("phoneType") String phoneType,
                                                 @Field("userId") String userId);

    /**
     * Uses the same query name as checkHardwareVersion; only the path differs.
     */
    @GET("version/checkSoftwareVersion")
    Observable<ApiModel<CheckSoftwareVersionModel>> checkSoftwareVersion(@Query("version") String version);

    /**
     * macs and names are comma-joined lists of the same length.
     */
    @FormUrlEncoded
    @POST("device/addUserMacBatch")
    Observable<ApiModel<List<AddDeviceModel>>> addUserMacBatch(@Field("macs") String macs,
                                                               @Field("names") String names,
                                                               @Field("userId") String userId);

    /**
     * The binding is named by device ID plus user ID, and the payload is a bare String.
     */
    @FormUrlEncoded
    @POST("device/deleteUserMac")
    Observable<ApiModel<String>> deleteUserMac(@Field("deviceid") String deviceid, @Field("userId") String userId);

    /**
     * The reply holds the renamed device as one AddDeviceModel, not a list as addUserMacBatch
     * returns.
     */
    @FormUrlEncoded
    @POST("device/updateUserDeviceName")
    Observable<ApiModel<AddDeviceModel>> updateUserDeviceName(@Field("deviceid") String deviceid,
                                                              @Field("deviceName") String deviceName,
                                                              @Field("userId") String userId);

    /**
     * One GET keyed by userId alone returns a list payload.
     */
    @GET("device/queryLastEnvcatDataByUser")
    Observable<ApiModel<List<EnviromentInfoModel>>> queryLastEnvcatDataByUser(@Query("userId") String userId);

    /**
     * Form fields are URL-encoded, so line breaks and non-ASCII text in content arrive intact.
     */
    @FormUrlEncoded
    @POST("device/envcatSuggestion")
    Observable<ApiModel<String>> envcatSuggestion(@Field("phone") String phone, @Field("content") String content,
                                                  @Field("userId") String userId);

    /**
     * api is one of queryEnvcatHourData, queryEnvcatDailyData, queryEnvcatWeeklyData,
     * queryEnvcatMonthlyData and queryEnvcatAllData.
     */
    @GET("history/{api}")
    Observable<ApiModel<List<EnvcatHourModel>>> queryEnvcatHourData(@Path("api") String api,
                                                                    @Query("deviceid") String deviceid);

    /**
     * Takes no parameters; the reply is split into the word and video lists of QuestionModel.
     */
    @GET("faq/getEnvcatFaqListGroupByType")
    Observable<ApiModel<QuestionModel>> getEnvcatFaqListGroupByType();

    /**
     * faqId is a String, so an int id such as 12 from QuestionModel.SubQuestion must be turned
     * into "12" first.
     */
    @GET("faq/getEnvcatFaqDetailById")
    Observable<ApiModel<QuestionDetailModel>> getEnvcatFaqDetailById(@Query("faq_id") String faqId);

    /**
     * Parsed into CheckHardwareVersionModel, whose fields are public rather than behind getters.
     */
    @GET("version/checkHardwareVersion")
    Observable<ApiModel<CheckHardwareVersionModel>> checkHardwareVersion(@Query("version") String version);
}
