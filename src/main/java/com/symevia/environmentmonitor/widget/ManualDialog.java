/*
 * A dialog for typing in a device ID, plus an optional name. The constructor's type picks the
 * required ID length: 0 means exactly 6 characters, and any other value means exactly 14. An input
 * filter caps typing at that length, and confirm rejects an empty or shorter ID with a toast. A
 * valid ID goes to confirmShortListener or confirmLongListener, depending on the type. Confirm
 * never closes the dialog, so the listener or the caller has to dismiss it. The window is sized to
 * 85% of the screen width, and the context must be an Activity.
 */
package com.symevia.environmentmonitor.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.symevia.environmentmonitor.R;

public class ManualDialog extends Dialog {
    private Context mContext;
    /**
     * Length mode: 0 selects 6-character IDs, and any other value selects 14-character IDs. It is
     * set once in the constructor.
     */
    private int devType = 0;
    private EditText mac_id,mac_name;
    private TextView cancel_text,confirm_text;
    private String id,name;
    private ClickListener listener;
    public ManualDialog(Context context,int type,ClickListener listener) {
        super(context, R.style.dialog);
        mContext = context;
        devType = type;
        this.listener = listener;
        // The content view must be set before init() runs, or its findViewById lookups would
        // return null.
        setContentView(R.layout.dialog_choose_bind);
        this.getWindow().setWindowAnimations(R.style.PopupAnimation);
        DisplayMetrics d = new DisplayMetrics();
        // The cast throws ClassCastException if the dialog is built from a non-Activity context,
        // such as the application context.
        Activity activity = (Activity) mContext;
        activity.getWindowManager().getDefaultDisplay().getMetrics(d);
        int width = d.widthPixels;
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // For example, a 1080 px wide display gives a dialog 918 px wide (1080 × 0.85), with the
        // height fitting the content.
        params.width = (int) (width * 0.85);
        window.setAttributes(params);
        init();
        setAction();
    }

    private void setAction() {
        confirm_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id = mac_id.getEditableText().toString().trim();
                // The name is trimmed but not checked, so an empty name is passed on as "".
                name = mac_name.getEditableText().toString().trim();
                if(id.equals("") || id == null){
                    Toast.makeText(mContext,"请输入设备号",Toast.LENGTH_SHORT).show();
                }else {
                    if(devType == 0){
                        // The filter already prevents more than 6 characters, so this check
                        // catches short input, such as a 5-digit ID.
                        if(id.length() != 6){
                            Toast.makeText(mContext,"请输入正确的设备号",Toast.LENGTH_SHORT).show();
                        }else{
                            // The dialog stays open after this call; closing it is left to the
                            // listener.
                            listener.confirmShortListener(name,id);
                        }
                    }else{
                        if(id.length() != 14){
                            Toast.makeText(mContext,"请输入正确的设备号",Toast.LENGTH_SHORT).show();
                        }else{
                            listener.confirmLongListener(name,id);
                        }
                    }
                }
            }
        });
        cancel_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface ClickListener {
        void confirmShortListener(String name,String id);
        void confirmLongListener(String name,String id);
    }

    private void init(){
        mac_name = findViewById(R.id.mac_name);
        mac_id = findViewById(R.id.mac_id);
        if(devType == 0){
            // LengthFilter truncates both typed and pasted text at the limit, so a 20-character
            // paste keeps only its first 6 characters.
            mac_id.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        }else{
            mac_id.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
        }
        cancel_text = findViewById(R.id.cancel_text);
        confirm_text = findViewById(R.id.confirm_text);
    }

}
