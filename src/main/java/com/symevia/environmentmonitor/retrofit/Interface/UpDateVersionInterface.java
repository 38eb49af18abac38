/*
 * Asks the server about a device hardware version and passes the CheckHardwareVersionModel answer,
 * or an error code, to an optional listener. The call goes through PoliceApi's service with
 * RxSchedulers.io_main() applied. The context, tag and load flag are used only to build the
 * RxObserver.
 */
package com.symevia.environmentmonitor.retrofit.Interface;

import android.content.Context;

import com.symevia.environmentmonitor.entity.CheckHardwareVersionModel;
import com.symevia.environmentmonitor.retrofit.api.PoliceApi;
import com.symevia.environmentmonitor.retrofit.retrofit.RxObserver;
import com.symevia.environmentmonitor.retrofit.retrofit.RxSchedulers;

public class UpDateVersionInterface {
    /**
     * 查询设备硬件版本
     */
    public static void checkHardwareVersion(Context context, String tag, boolean load,
                                            String Envcat_Version, final UpDateVersionInterface.CheckHardwareVersionRequest request) {
        // Only the device version string is sent; no MAC is included.
        PoliceApi.INSTANCE.getMV1ApiService()
                .checkHardwareVersion(Envcat_Version)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxObserver<CheckHardwareVersionModel>(context, tag, load) {

                    // The model is forwarded untouched; nothing in this method reads its contents.
                    @Override
                    public void onSuccess(CheckHardwareVersionModel versionModel) {
                        if (request != null) {
                            request.onSuccess(versionModel);
                        }
                    }

                    @Override
                    public void onErrors(int code) {
                        // An error reaches the listener only as the int code from RxObserver.
                        if (request != null) {
                            request.onError(code);
                        }
                    }
                });
    }

    /**
     * This is the listener for checkHardwareVersion; without one, the check still runs and its
     * outcome is dropped.
     */
    public interface CheckHardwareVersionRequest {
        void onSuccess(CheckHardwareVersionModel versionModel);

        void onError(int code);
    }
}
