/*
 * A single-button notice dialog whose layout, window size and click wiring are only set up in
 * onCreate, which runs when the dialog is first shown. The window takes 90% of the screen width,
 * and touching outside the dialog does not close it. Tapping the cancel view calls the listener
 * set through setOnClickListener and then dismisses the dialog, so the listener has to be set
 * before the user taps. The context passed to any constructor must be an Activity.
 */
package com.symevia.environmentmonitor.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.symevia.environmentmonitor.R;

public class NoFindDialog extends Dialog implements View.OnClickListener{
    private Context mContext;
    private OnClickListener mOnClickListener;
    private TextView cancelTxt;
    private String content;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel:

                // The callback runs before dismiss, while the dialog is still on screen.
                mOnClickListener.onClickCancle();
                dismiss();
                break;
        }
    }

    public interface OnClickListener{
        void onClickCancle();
    }

    public NoFindDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public NoFindDialog(Context context, int themeResId,String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
    }

    protected NoFindDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public void setOnClickListener(OnClickListener listener){
        this.mOnClickListener = listener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_nofind);
        DisplayMetrics d = new DisplayMetrics();
        // The cast throws ClassCastException if the dialog was built from a non-Activity context.
        Activity activity = (Activity) mContext;
        activity.getWindowManager().getDefaultDisplay().getMetrics(d);
        int width = d.widthPixels;
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // For example, a 720 px wide display gives a dialog 648 px wide (720 × 0.9).
        params.width = (int) (width * 0.9);
        window.setAttributes(params);
        // Only outside touches are blocked. Cancelable is left at its default, so the back key can
        // still close the dialog without calling the listener.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        cancelTxt = findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
    }


}
