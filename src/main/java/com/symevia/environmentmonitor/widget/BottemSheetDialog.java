/*
 * Bottom dialog with three buttons. builder creates it and setListener attaches the callback. Each
 * tap first dismisses the dialog, then the switch forwards tv_one or tv_two to the listener.
 * tv_cancel has no case, so that button only closes the dialog.
 */
package com.symevia.environmentmonitor.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.symevia.environmentmonitor.R;

/**
 * Bottom dialog for choosing how to add a device: guided set-up (one) or by device code (two),
 * plus cancel. A choice closes the dialog before the listener runs.
 */
public class BottemSheetDialog extends Dialog implements View.OnClickListener {
    /**
     * Set through setListener before the user can tap a choice, because onClick calls it without a
     * null check.
     */
    private CallBackDialogListener listener;

    public static BottemSheetDialog builder(Context context) {
        return new BottemSheetDialog(context);
    }

    public BottemSheetDialog setListener(CallBackDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public BottemSheetDialog(Context context) {
        super(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_sheet, null);
        setContentView(view);
        Window window = getWindow();
        // Bottom gravity together with MATCH_PARENT width pins the dialog across the foot of the
        // screen, with height wrapping its content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.tv_one).setOnClickListener(this);
        view.findViewById(R.id.tv_two).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the switch closes the dialog for every button, including cancel,
        // whatever the listener then does.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_one:
                listener.oneOnClick();
                break;
            case R.id.tv_two:
                listener.twoOnClick();
                break;
        }
    }

    public interface CallBackDialogListener {
        /** Guided set-up. */
        void oneOnClick();

        /** Add by device code. */
        void twoOnClick();
    }
}
