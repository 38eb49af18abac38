/*
 * Dialog that presents a CheckSoftwareVersionModel. The constructor binds the version and
 * description into the layout and wires the two buttons to UpdateListener. The dialog never
 * dismisses itself, so the caller's listener controls what happens after a tap.
 */
package com.symevia.environmentmonitor.widget.update;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.databinding.DialogUpdateBinding;
import com.symevia.environmentmonitor.entity.CheckSoftwareVersionModel;

/**
 * Offers a new app version: shows its number and description; the buttons only call the
 * listener, which decides whether to dismiss.
 */
public class UpdateVersionDialog extends Dialog {

    public UpdateVersionDialog(Context context, CheckSoftwareVersionModel model, UpdateListener listener) {
        super(context, R.style.dialog);
        DialogUpdateBinding binding = DialogUpdateBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Only outside touches are blocked. The dialog stays cancelable, so the back key still
        // closes it without calling either listener method.
        setCanceledOnTouchOutside(false);
        // The "V" prefix is added here, so a version "2.1.0" shows as "V2.1.0".
        binding.vers.setText("V" + model.version);
        binding.newup.setText(model.description);
        binding.goDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after this call. The listener has to dismiss it, for
                // example once the download starts.
                listener.onUpdate();
            }
        });
        binding.noDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });
    }
}
