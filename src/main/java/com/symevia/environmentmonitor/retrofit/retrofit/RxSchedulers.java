package com.symevia.environmentmonitor.retrofit.retrofit;

import com.symevia.environmentmonitor.entity.ApiModel;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switching for requests: the call runs on the io pool and results come back on the main
 * thread, so callbacks may touch views.
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<ApiModel<T>, ApiModel<T>> io_main() {
        // subscribeOn moves the request onto io wherever it is composed. observeOn affects only
        // what follows it, so subscriber callbacks run on the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
