/*
 * Fetches stored readings for one device by passing the caller's api string and deviceId to the
 * service's queryEnvcatHourData call. The list of EnvcatHourModel entries, or an error code, goes
 * to an optional listener, and the request is scheduled through RxSchedulers.io_main().
 */
package com.symevia.environmentmonitor.retrofit.Interface;

import android.content.Context;

import com.symevia.environmentmonitor.entity.EnvcatHourModel;
import com.symevia.environmentmonitor.retrofit.api.PoliceApi;
import com.symevia.environmentmonitor.retrofit.retrofit.RxObserver;
import com.symevia.environmentmonitor.retrofit.retrofit.RxSchedulers;

import java.util.List;

public class HistoryInterface {
    /**
     * 查询环管猫一小时数据
     */
    public static void queryEnvcatHourData(Context context, String tag, boolean load,
                                           String api, String deviceId, final HistoryInterface.EnvcatDataRequest request) {
        // api names the period's endpoint (queryEnvcatHourData, queryEnvcatDailyData and so on)
        // and deviceId the device; callbacks are delivered through io_main().
        PoliceApi.INSTANCE.getMV1ApiService()
                .queryEnvcatHourData(api, deviceId)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxObserver<List<EnvcatHourModel>>(context, tag, load) {

                    // An empty list is still delivered through onSuccess, so telling "no data"
                    // apart from a failure is up to the listener.
                    @Override
                    public void onSuccess(List<EnvcatHourModel> hourModels) {
                        if (request != null) {
                            request.onSuccess(hourModels);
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
     * This interface shares its simple name with DeviceInterface.EnvcatDataRequest but takes
     * EnvcatHourModel lists, so it needs the HistoryInterface prefix wherever both are in use.
     */
    public interface EnvcatDataRequest {
        void onSuccess(List<EnvcatHourModel> hourModels);

        void onError(int code);
    }
}
