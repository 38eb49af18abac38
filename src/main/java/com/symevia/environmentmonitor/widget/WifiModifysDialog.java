/*
 * Shows a dialog for editing both a Wi-Fi network name and its password, and passes the two
 * trimmed values to a caller-supplied listener on confirm. The name field is prefilled from the
 * constructor, no password is passed in, and the password field shows its text in plain form.
 * onCreate sizes the window to 90% of the screen width and then runs initView, which binds the
 * views and opens the keyboard on the password field once the dialog appears.
 * setOnClickSureListener must be called before confirm is tapped.
 */
package com.symevia.environmentmonitor.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.symevia.environmentmonitor.R;

public class WifiModifysDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView tvCancle;
    private TextView tvSure;
    private TextView tvTitle;
    private EditText etWifiPass;
    private EditText etWifiName;
    private String title = "";
    private OnClickListener mOnClickListener;
    private boolean isVisible = true;
    private int colorG;
    private int colorB;
    /**
     * Initial text for the name field, applied at the end of initView.
     */
    private String wifiNames;

    public WifiModifysDialog(Context context, String title, String wifiNames) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.wifiNames = wifiNames;
    }

    /**
     * onClick calls this listener directly on confirm, so it has to be set before then.
     */
    public void setOnClickSureListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wifimodifys);
        // The context must be an Activity, because it is cast to one to read the display width.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        //宽度
        int width = dm.widthPixels;
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A 1080-pixel display gives a 972-pixel dialog, with the fraction truncated.
        lp.width = (int) (width * 0.9); // 宽度
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(false);
        // Runs after setContentView so findViewById can resolve the layout's views.
        initView();
    }


    private void initView() {
        colorB = mContext.getResources().getColor(R.color.default_blue);
        // This dialog uses the default_gray colour for the idle confirm text, not the one used in
        // the single-password dialog.
        colorG = mContext.getResources().getColor(R.color.default_gray);
        tvTitle = findViewById(R.id.tv_wifi_title);
        etWifiName = findViewById(R.id.et_wifi_name);
        etWifiPass = findViewById(R.id.et_wifi_pass);
        tvCancle = findViewById(R.id.tv_cancle);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        etWifiPass.setInputType(InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        etWifiPass.setSelection(etWifiPass.getText().length());
        tvSure.setClickable(false);
        tvSure.setTextColor(colorG);
        tvTitle.setText(title);
        // The keyboard opens on the password field, not the name field.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                showKeyboard(etWifiPass);
            }
        });
        tvSure.setClickable(true);
        tvSure.setTextColor(colorB);
        // A null name simply leaves the field empty.
        etWifiName.setText(wifiNames);
    }


    /**
     * 显示键盘
     */
    public void showKeyboard(EditText txtSearchKey) {
        if (txtSearchKey != null) {
            //设置可获得焦点
            txtSearchKey.setFocusable(true);
            txtSearchKey.setFocusableInTouchMode(true);
            //请求获得焦点
            txtSearchKey.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(txtSearchKey, 0);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_sure:
                // Both values are trimmed of leading and trailing whitespace before they are
                // reported.
                String wifiName = etWifiName.getText().toString().trim();
                String wifiPass = etWifiPass.getText().toString().trim();
                // The arguments go name first, then password, and the dialog closes after the
                // listener returns.
                mOnClickListener.onClickSure(wifiName, wifiPass);
                dismiss();
                break;

        }
    }


    /**
     * Receives the trimmed name and password in that order when confirm is tapped.
     */
    public interface OnClickListener {

        void onClickSure(String wifiName, String password);

    }
}
