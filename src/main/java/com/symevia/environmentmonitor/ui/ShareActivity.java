/*
 * Shows the device's MAC address with the colons removed, next to a QR code for the share link,
 * and lets the user share a screenshot of the screen. The MAC arrives as the "mac" intent extra
 * and must be read before the views are filled. Tapping share asks for the external storage
 * permissions. Only when they are granted is the screen captured to a PNG on external storage and
 * handed to the system share chooser.
 */
package com.symevia.environmentmonitor.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.symevia.environmentmonitor.Constants;
import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivityShareBinding;
import com.symevia.environmentmonitor.utils.PermissionUtils;
import com.symevia.environmentmonitor.utils.QRCodeUtil;
import com.symevia.environmentmonitor.utils.ScreenShot;

import java.io.File;

/**
 * 分享app
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View binding created in initViews; the title and listener setup both read it, so they depend
     * on initViews having run first.
     */
    private ActivityShareBinding mBinding;
    private String mac;

    @Override
    protected void initViews() {
        mBinding = ActivityShareBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Expects mac to be non-null, as replace is called on it directly; for example
        // "AA:BB:CC:DD:EE:FF" is shown as "AABBCCDDEEFF".
        mBinding.macId.setText(mac.replace(":", ""));
        // The QR bitmap is built from the share link together with the app logo bitmap decoded
        // from resources.
        Bitmap qrCodeImage = QRCodeUtil.createQRImage(this,
                Constants.ShareUrl,
                BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo));
        mBinding.qrcodeImage.setImageBitmap(qrCodeImage);
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        mac = getIntent().getStringExtra("mac");
    }

    @Override
    protected void initTitleData() {
        super.initTitleData();
        mBinding.header.tvTitle.setText("我的环境猫");
        // The share button listener is attached here rather than in setListener, so it too needs
        // mBinding to exist.
        mBinding.share.setOnClickListener(this);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBinding.header.ivLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.share:
                // Both read and write storage must be granted before shareApp runs; a refusal does
                // nothing and shows no message.
                PermissionUtils.requestPermission(this, new PermissionUtils.PermissionCallBack() {
                    @Override
                    public void onSuccess() {
                        shareApp();
                    }

                    @Override
                    public void onFailure() {
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                break;
            default:
                break;
        }
    }

    /**
     * 分享app
     */
    private void shareApp() {
        try {
            // The screenshot always goes to the same file under DCIM, so each share overwrites the
            // previous image.
            String imagePath = Environment.getExternalStorageDirectory() + "/DCIM/share.png";
            File file = new File(imagePath);
            ScreenShot.shoot(ShareActivity.this, file);
            // Subject and body are null, so only the image is shared, with the app name as the
            // chooser title.
            shareMsg(getResources().getString(R.string.app_name),
                    null, null, imagePath);
        } catch (Exception e) {
            // Any failure while capturing or sharing is only printed, so the user sees neither a
            // chooser nor an error.
            e.printStackTrace();
        }
    }


    /**
     * @param dialogTitle 弹出框标题
     * @param msgTitle    消息标题
     * @param msgText     消息内容
     * @param imgPath     图片路径，不分享图片则传null
     */
    public void shareMsg(String dialogTitle, String msgTitle, String msgText,
                         String imgPath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A null or empty path shares plain text only.
        if (imgPath == null || imgPath.equals("")) {
            intent.setType("text/plain"); // 纯文本
        } else {
            File f = new File(imgPath);
            // A path to a missing file or to a directory attaches nothing and leaves the intent
            // without a MIME type.
            if (f.exists() && f.isFile()) {
                intent.setType("image/jpg");
                Uri u;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    u = FileProvider.getUriForFile(this, "com.symevia.environmentmonitor.fileprovider", f);
                } else {
                    u = Uri.fromFile(f);
                }
                intent.putExtra(Intent.EXTRA_STREAM, u);
            }
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle);
        intent.putExtra(Intent.EXTRA_TEXT, msgText);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chooser lets the user pick the receiving app, with dialogTitle as its heading.
        startActivity(Intent.createChooser(intent, dialogTitle));
    }
}
