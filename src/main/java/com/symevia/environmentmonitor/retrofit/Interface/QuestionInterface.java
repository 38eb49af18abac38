/*
 * Provides two FAQ lookups: one for the whole list grouped by data type, and one for a single
 * entry. Each goes through PoliceApi's service with RxSchedulers.io_main() applied. The caller's
 * context, tag and load flag go only to the RxObserver, whose onSuccess and onErrors are forwarded
 * to the matching listener interface. The two calls share no state, so either one can be made on
 * its own.
 */
package com.symevia.environmentmonitor.retrofit.Interface;

import android.content.Context;

import com.symevia.environmentmonitor.entity.QuestionDetailModel;
import com.symevia.environmentmonitor.entity.QuestionModel;
import com.symevia.environmentmonitor.retrofit.api.PoliceApi;
import com.symevia.environmentmonitor.retrofit.retrofit.RxObserver;
import com.symevia.environmentmonitor.retrofit.retrofit.RxSchedulers;

/**
 * Static wrappers for the FAQ endpoints; the result or the error code goes to an optional
 * callback.
 */
public class QuestionInterface {
    /**
     * 按分组（数据类型）查询常见问题
     */
    public static void getEnvcatFaqListGroupByType(Context context, String tag, boolean load,
                                                   final QuestionInterface.EnvcatFaqListGroupByTypeRequest request) {
        // No arguments are sent, and the whole grouped result comes back as one QuestionModel
        // rather than a list.
        PoliceApi.INSTANCE.getMV1ApiService()
                .getEnvcatFaqListGroupByType()
                .compose(RxSchedulers.io_main())
                .subscribe(new RxObserver<QuestionModel>(context, tag, load) {

                    @Override
                    public void onSuccess(QuestionModel questionModel) {
                        // With a null listener the request is still made and the answer is
                        // discarded.
                        if (request != null) {
                            request.onSuccess(questionModel);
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
     * This is the listener for the grouped FAQ list; onError gets the code that RxObserver passes
     * to onErrors.
     */
    public interface EnvcatFaqListGroupByTypeRequest {
        void onSuccess(QuestionModel questionModel);

        void onError(int code);
    }

    /**
     * 按id查询常见问题详情
     */
    public static void getEnvcatFaqDetailById(Context context, String tag, boolean load,
                                              String faq_id, final QuestionInterface.EnvcatFaqDetailByIdRequest request) {
        // Looks up a single FAQ by faq_id.
        PoliceApi.INSTANCE.getMV1ApiService()
                .getEnvcatFaqDetailById(faq_id)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxObserver<QuestionDetailModel>(context, tag, load) {

                    // The detail model is handed over as received; nothing here checks that it
                    // matches the faq_id asked for.
                    @Override
                    public void onSuccess(QuestionDetailModel detailModel) {
                        if (request != null) {
                            request.onSuccess(detailModel);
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
     * This is the listener for the single-FAQ lookup.
     */
    public interface EnvcatFaqDetailByIdRequest {
        void onSuccess(QuestionDetailModel detailModel);

        void onError(int code);
    }
}
