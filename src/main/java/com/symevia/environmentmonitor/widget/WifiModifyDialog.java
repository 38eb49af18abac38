/*
 * Shows a dialog for editing one Wi-Fi password, prefilled from the constructor, and passes the
 * trimmed text to a caller-supplied listener on confirm. onCreate sizes the window to 90% of the
 * screen width and then runs initView, which binds the views, sets up the show/hide toggle and
 * opens the soft keyboard once the dialog is on screen. onClick handles the three tappable views:
 * the toggle row swaps the icon and the input type, cancel dismisses, and confirm reports the
 * password and then dismisses. setOnClickSureListener must be called before confirm is tapped.
 */
package com.symevia.environmentmonitor.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symevia.environmentmonitor.R;

public class WifiModifyDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView tvCancle;
    private TextView tvSure;
    private TextView tvTitle;
    private EditText etWifiPass;
    private RelativeLayout rlWifiisVisible;
    private ImageView ivPassisVisible;
    private String title = "";
    private String password = "";
    private OnClickListener mOnClickListener;
    /**
     * Starts true to match the visible-password input type that initView applies; each tap on the
     * toggle row flips it.
     */
    private boolean isVisible = true;
    /**
     * colorG is the grey and colorB the blue used for the confirm button's text.
     */
    private int colorG;
    private int colorB;
    private Drawable drawablePassVisible;
    private Drawable drawablePassGone;

    /**
     * Password stays "", so the field opens empty.
     */
    public WifiModifyDialog(Context context, String title) {
        super(context);
        this.mContext = context;
        this.title = title;
    }

    public WifiModifyDialog(Context context, String title, String password) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.password = password;
    }


    /**
     * onClick calls this listener directly when confirm is tapped, so it has to be set first.
     */
    public void setOnClickSureListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wifimodify);
        // The context must be an Activity, because it is cast to one to read the display width.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        //宽度
        int width = dm.widthPixels;
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // For example, a 1080-pixel display gives 1080 * 0.9 = 972 pixels, and the cast to int
        // truncates any fraction.
        lp.width = (int) (width * 0.9); // 宽度
        dialogWindow.setAttributes(lp);
        // Only closing by an outside tap is turned off here.
        setCanceledOnTouchOutside(false);
        // Must run after setContentView, because initView looks up views in that layout.
        initView();
    }


    private void initView() {
        drawablePassVisible = mContext.getResources().getDrawable(R.drawable.icon_passvisible);
        drawablePassGone = mContext.getResources().getDrawable(R.drawable.icon_passgone);
        colorB = mContext.getResources().getColor(R.color.default_blue);
        colorG = mContext.getResources().getColor(R.color.color_808080);
        tvTitle = findViewById(R.id.tv_wifi_title);
        etWifiPass = findViewById(R.id.et_wifi_pass);
        rlWifiisVisible = findViewById(R.id.rl_wifi_passvisible);
        ivPassisVisible = findViewById(R.id.iv_wifi_pass_isvisible);
        rlWifiisVisible.setOnClickListener(this);
        tvCancle = findViewById(R.id.tv_cancle);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        ivPassisVisible.setImageDrawable(drawablePassVisible);
        // The field opens with the password in plain text, which matches isVisible = true.
        etWifiPass.setInputType(InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        tvSure.setClickable(false);
        tvSure.setTextColor(colorG);
        tvTitle.setText(title);
        etWifiPass.setText(password);
        // After setText, so the cursor lands after the given password.
        etWifiPass.setSelection(etWifiPass.getText().length());
        // The keyboard request waits until the dialog is shown, when the field is attached and can
        // take focus.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                showKeyboard(etWifiPass);
            }
        });
        tvSure.setClickable(true);
        tvSure.setTextColor(colorB);
    }


    /**
     * 显示键盘
     */
    public void showKeyboard(EditText txtSearchKey) {
        // A null field does nothing. The field is made focusable in touch mode before
        // requestFocus, so showSoftInput then has a focused field to target.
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
            // Flips isVisible and applies the matching icon and input type. setSelection puts the
            // cursor back at the end after the type change.
            case R.id.rl_wifi_passvisible:
                isVisible = !isVisible;
                if (isVisible) {
                    ivPassisVisible.setImageDrawable(drawablePassVisible);
                    etWifiPass.setInputType(InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etWifiPass.setSelection(etWifiPass.getText().length());
                } else {
                    ivPassisVisible.setImageDrawable(drawablePassGone);
                    // Adding the flags builds a text-class password type, as for the visible type.
                    etWifiPass.setInputType(InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etWifiPass.setSelection(etWifiPass.getText().length());
                }
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_sure:
                // Leading and trailing whitespace is dropped, so "  abc " reaches the listener as
                // "abc".
                String wifiPass = etWifiPass.getText().toString().trim();
                mOnClickListener.onClickSure(wifiPass);
                // The dialog closes only after the listener returns.
                dismiss();
                break;

        }
    }


    /**
     * Receives the trimmed text from the password field when confirm is tapped.
     */
    public interface OnClickListener {

        void onClickSure(String password);

    }
}
