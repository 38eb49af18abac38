/*
 * Observer base class for API calls that return an ApiModel envelope. It shows a loading HUD on
 * subscribe and registers the subscription with RxManager under the given key. It then routes the
 * outcome: code 200 goes to onSuccess, 401 logs the user out, and any other code or failure goes
 * to onErrors plus an optional message dialog. Subclasses implement onSuccess and may override
 * onErrors. onSubscribe, onError and the dialog helper create Handlers on the calling thread, so
 * those callbacks must arrive on a thread with a Looper.
 */
package com.symevia.environmentmonitor.retrofit.retrofit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.symevia.environmentmonitor.CommApplication;
import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.entity.ApiModel;
import com.symevia.environmentmonitor.preferences.PreferenceDao;
import com.symevia.environmentmonitor.ui.start.LoginActivity;
import com.symevia.environmentmonitor.widget.svprogresshud.SVProgressHUD;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.EOFException;
import java.net.BindException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class RxObserver<T> implements Observer<ApiModel<T>> {
    private SVProgressHUD mDialog;
    private Context mContext;
    private String mKey;
    private RxManager mRxManager;
    private boolean isShowDialog;
    /**
     * Defaults to true, but both constructors overwrite it.
     */
    private boolean isShowDialogError = true;

    public RxObserver(Context context, String key, boolean isShowDialog) {
        mContext = context;
        mKey = key;
        this.isShowDialog = isShowDialog;
        // Without its own flag, the error dialog follows the loading one.
        this.isShowDialogError = isShowDialog;
        mDialog = new SVProgressHUD(context);
        mRxManager = RxManager.getInstance();
    }

    public RxObserver(Context context, String key, boolean isShowDialog, boolean isShowDialogError) {
        mContext = context;
        mKey = key;
        this.isShowDialogError = isShowDialogError;
        this.isShowDialog = isShowDialog;
        mDialog = new SVProgressHUD(context);
        mRxManager = RxManager.getInstance();

    }

    /**
     * 请求成功
     * @param bean
     */
    public abstract void onSuccess(T bean);

    /**
     * 请求异常
     */
    public void onErrors(int error) {

    }

    @Override
    public void onNext(ApiModel<T> tApiModel) {
        // Dismissed before dispatch, so the HUD is gone by the time onSuccess runs or the error
        // dialog is scheduled.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // onErrors codes used here: 1 for network failures, 2 for a non-200 response, an HTTP
        // error status or an unknown error, and 401 for an expired login.
        if (tApiModel.code == 200) {
            onSuccess(tApiModel.data);
        } else if (tApiModel.code == 401) {
            onErrors(401);
            LoginOut(mContext);
        } else {
            onErrors(2);
            showInfoWithStatus(tApiModel.msg);
        }
    }
    /**
     * Requires context to be an Activity, because of the two casts below. Preferences are cleared
     * first and the two flags written afterwards, so only those flags survive the logout. NEW_TASK
     * with CLEAR_TASK empties the back stack, leaving the login screen as the only activity.
     */
    public static void LoginOut(Context context) {
        PreferenceDao.getInstans(context).clearAll();
        //标识一开始登陆界面
        PreferenceDao.getInstans(context).putBooleanValue("isFirst", true);
        PreferenceDao.getInstans(context).putBooleanValue("sign", true);
        context.startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        ((Activity) context).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        ((Activity) context).finish();
    }
    @Override
    public void onSubscribe(Disposable d) {
        // Registering under mKey lets RxManager.clear(mKey) cancel this request, for example when
        // the owning screen closes.
        mRxManager.add(mKey, d);
        if (isShowDialog){//如果显示dialog  就初始化一个
            // Posting defers the HUD until the current message finishes; the post also checks
            // mDialog at run time.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if(mDialog!=null){
                        mDialog.showWithStatus(CommApplication.instance.getResources().getString(R.string.network_loading), SVProgressHUD.SVProgressHUDMaskType.Clear);
                    }
                }
            });
        }
    }

    @Override
    public void onComplete() {
        // The isShowing check skips a HUD already dismissed in onNext.
        if (mDialog != null&&mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mDialog != null&&mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // These exception types count as network failures: the connection was refused, timed out,
        // reset, hit an unresolved host or ended early.
        if (e instanceof EOFException || e instanceof ConnectException || e instanceof SocketException || e instanceof BindException||e instanceof SocketTimeoutException||e instanceof UnknownHostException) {
            e.printStackTrace();
            onErrors(1);//网络异常
            if (mContext != null) {
                showInfoWithStatus(mContext.getResources().getString(R.string.network_excption));
            }

        }else if (e instanceof HttpException){
            // An HTTP error status is handled as the same code in the envelope would be.
            if (((HttpException) e).code() == 401) {
                onErrors(401);
                LoginOut(mContext);
                return;
            }
            onErrors(2);
            // Statuses other than 401 show the generic unknown-error text, not the server's
            // message.
            showInfoWithStatus(mContext.getResources().getString(R.string.unknown_excption));
        } else {
            e.printStackTrace();
            // Any other throwable, including one thrown inside onSuccess and passed on by RxJava,
            // lands here as code 2.
            onErrors(2);//未知异常
            if (mContext != null) {
                showInfoWithStatus(mContext.getResources().getString(R.string.unknown_excption));
            }
        }
    }
    /**
     * The dialog appears only when isShowDialogError is set, 500 ms later, after the HUD dismissal
     * finishes.
     */
    private void showInfoWithStatus(final String msg){
        if (isShowDialogError){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Built inside the delayed Runnable, so mContext must still be usable 500 ms
                    // after the error.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    final View view = View.inflate(mContext, R.layout.custom_dialog, null);
                    builder.setView(view);
                    TextView mMsg = view.findViewById(R.id.mTvDialogContent);
                    TextView btnDismm = view.findViewById(R.id.mTvDialogDismm);
                    mMsg.setText(msg);
                    // Not cancelable, so only the dismiss button in the custom layout closes the
                    // dialog.
                    final AlertDialog dialog = builder.setCancelable(false).create();
                    dialog.show();
                    btnDismm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            },500);
        }
    }
}
