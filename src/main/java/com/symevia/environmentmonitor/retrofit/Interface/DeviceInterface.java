/*
 * Wraps five device server calls as static methods, each of which reports back through its own
 * listener interface. Each method gets the service from PoliceApi.INSTANCE, calls one endpoint
 * with its string arguments, applies RxSchedulers.io_main() and subscribes an anonymous RxObserver
 * built from the caller's context, tag and load flag. That observer passes the result from
 * onSuccess, or the int code from onErrors, on to the listener, which may be null. Nothing is kept
 * between calls and each method returns void, so the listener is a caller's only way to learn the
 * outcome.
 */
package com.symevia.environmentmonitor.retrofit.Interface;

import android.content.Context;

import com.symevia.environmentmonitor.entity.AddDeviceModel;
import com.symevia.environmentmonitor.entity.EnviromentInfoModel;
import com.symevia.environmentmonitor.retrofit.api.PoliceApi;
import com.symevia.environmentmonitor.retrofit.retrofit.RxObserver;
import com.symevia.environmentmonitor.retrofit.retrofit.RxSchedulers;

import java.util.List;

/**
 * Has no fields; every method is static and independent of the others, so calls can be made in any
 * order.
 */
public class DeviceInterface {

    /**
     * 给某用户绑定多个设备
     */
    public static void addUserMacBatch(Context context, String tag, boolean load,
                                       String macs, String names, String userId, final DeviceInterface.AddUserMacBatchRequest request) {
        // macs and names are sent as two single strings exactly as given; this method does not
        // split, pair or check them.
        PoliceApi.INSTANCE.getMV1ApiService()
                .addUserMacBatch(macs, names, userId)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxObserver<List<AddDeviceModel>>(context, tag, load) {

                    // The list goes straight to the listener, so an empty list still arrives
                    // through onSuccess rather than onError.
                    @Override
                    public void onSuccess(List<AddDeviceModel> result) {
                        // A null listener is allowed: the request still runs and its result or
                        // error is dropped.
                        if (request != null) {
                            request.onSuccess(result);
                        }
                    }

                    // Only an int code is passed on; the listener gets no exception or message.
                    @Override
                    public void onErrors(int code) {
                        if (request != null) {
                            request.onError(code);
                        }
                    }
                });
    }

    /**
     * This is the listener for addUserMacBatch; on success it receives the device list from the
     * response.
     */
    public interface AddUserMacBatchRequest {
        void onSuccess(List<AddDeviceModel> list);

        void onError(int code);
    }

    /**
     * 解除用户与一个设备的绑定
     */
    public static void deleteUserMac(Context context, String tag, boolean load,
                                     String deviceId, String userId, final DeviceInterface.DeleteUserMacRequest request) {
        // Unbinds the device given by deviceId from the user given by userId.
        PoliceApi.INSTANCE.getMV1ApiService()
                .deleteUserMac(deviceId, userId)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxObserver<String>(context, tag, load) {

                    // The String response is passed on without being parsed.
                    @Override
                    public void onSuccess(String result) {
                        if (request != null) {
                            request.onSuccess(result);
                        }
                    }

                    @Override
                    public void onErrors(int code) {
                        if (request != null) {
                            request.onError(code);
                        }
                    }
                });
    }

    /**
     * This is the listener for deleteUserMac; success carries a plain String rather than a model.
     */
    public interface DeleteUserMacRequest {
        void onSuccess(String s);

        void onError(int code);
    }

    /**
     * 修改用户设备的名称
     */
    public static void updateUserDeviceName(Context context, String tag, boolean load,
                                            String deviceId, String deviceName, String userId, final DeviceInterface.UpdateUserDeviceRequest request) {
        // deviceName is sent unchanged; this method does no empty or length check before the call.
        PoliceApi.INSTANCE.getMV1ApiService()
                .updateUserDeviceName(deviceId, deviceName, userId)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxObserver<AddDeviceModel>(context, tag, load) {

                    // Success yields a single AddDeviceModel, the same entity type that
                    // addUserMacBatch returns as a list.
                    @Override
                    public void onSuccess(AddDeviceModel result) {
                        if (request != null) {
                            request.onSuccess(result);
                        }
                    }

                    @Override
                    public void onErrors(int code) {
                        if (request != null) {
                            request.onError(code);
                        }
                    }
                });
    }

    public interface UpdateUserDeviceRequest {
        void onSuccess(AddDeviceModel deviceModel);

        void onError(int code);
    }

    /**
     * 查询一用户下所有设备最后上传的数据
     */
    public static void queryLastEnvcatDataByUser(Context context, String tag, boolean load,
                                                 String userId, final DeviceInterface.EnvcatDataRequest request) {
        // Asks for the latest readings of every device bound to the user given by userId.
        PoliceApi.INSTANCE.getMV1ApiService()
                .queryLastEnvcatDataByUser(userId)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxObserver<List<EnviromentInfoModel>>(context, tag, load) {

                    // The list is forwarded as received, so a user with no readings still reaches
                    // onSuccess, with an empty list.
                    @Override
                    public void onSuccess(List<EnviromentInfoModel> deviceModel) {
                        if (request != null) {
                            request.onSuccess(deviceModel);
                        }
                    }

                    @Override
                    public void onErrors(int code) {
                        if (request != null) {
                            request.onError(code);
                        }
                    }
                });
    }

    /**
     * This interface shares its simple name with HistoryInterface.EnvcatDataRequest but takes
     * EnviromentInfoModel lists, so the outer class name is needed to tell the two apart.
     */
    public interface EnvcatDataRequest {
        void onSuccess(List<EnviromentInfoModel> deviceModel);

        void onError(int code);
    }

    /**
     * 查询环管猫建议
     */
    public static void envcatSuggestion(Context context, String tag, boolean load,
                                        String phone, String content, String userId, final DeviceInterface.EnvcatSuggestionRequest request) {
        // Sends the user's feedback text together with their phone number and user id.
        PoliceApi.INSTANCE.getMV1ApiService()
                .envcatSuggestion(phone, content, userId)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxObserver<String>(context, tag, load) {

                    // The String response reaches the listener unchanged.
                    @Override
                    public void onSuccess(String s) {
                        if (request != null) {
                            request.onSuccess(s);
                        }
                    }

                    @Override
                    public void onErrors(int code) {
                        // Failures from the feedback call are reduced to a code, as in the other
                        // methods here.
                        if (request != null) {
                            request.onError(code);
                        }
                    }
                });
    }

    /**
     * This is the listener for envcatSuggestion.
     */
    public interface EnvcatSuggestionRequest {
        void onSuccess(String string);

        void onError(int code);
    }
}
