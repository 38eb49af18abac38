package com.symevia.environmentmonitor.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.ui.about.AgreementActivity;
import com.symevia.environmentmonitor.ui.about.PrivacyActivity;

/**
 * First-launch dialog with the user agreement and privacy policy notice; it can only be closed by
 * agreeing or declining, and both links open the full texts.
 */
public class AgreementDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private Callback listener;

    public static AgreementDialog builder(Context context) {
        return new AgreementDialog(context);
    }

    public AgreementDialog setListener(Callback listener) {
        this.listener = listener;
        return this;
    }

    public AgreementDialog(Context context) {
        super(context, R.style.custom_dialog);
        // Kept to open the text screens, which start on top while the dialog stays open.
        mContext = context;
        // Inflated without a parent; the dialog window sizes it.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_agreement, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        view.findViewById(R.id.tv_agreement).setOnClickListener(this);
        view.findViewById(R.id.tv_privacy).setOnClickListener(this);
        view.findViewById(R.id.btn_agree).setOnClickListener(this);
        view.findViewById(R.id.btn_disagree).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // switch on R.id works only while the ids are constants, as in an app module.
        switch (v.getId()) {
            case R.id.tv_agreement:
                // The dialog is not dismissed, so it is still there when the user comes back from
                // the text.
                mContext.startActivity(new Intent(mContext, AgreementActivity.class));
                break;
            case R.id.tv_privacy:
                mContext.startActivity(new Intent(mContext, PrivacyActivity.class));
                break;
            case R.id.btn_agree:
                // Dismissed first, since both callbacks finish the activity that owns the window.
                dismiss();
                // setListener must be called before the dialog shows; a click without a listener
                // throws NullPointerException.
                listener.onSuccess();
                break;
            case R.id.btn_disagree:
                dismiss();
                listener.onError();
                break;
        }
    }

    public interface Callback {
        /** The user agreed. */
        void onSuccess();

        /** The user declined. */
        void onError();
    }
}
