/*
 * Checks the share page reached from the history screen's right icon: its text, the QR code, and
 * the share button. With storage granted the button saves a picture of the page under external
 * storage's DCIM and hands its file-provider content URI to a chooser; reading the QR code from
 * the screen and again from the saved PNG with ZXing shows the picture is of the page. Native
 * graphics mode makes views draw real pixels, which that decoding needs. A refused permission,
 * with the rationale flag set, must start nothing but the permission request and write no file.
 */
package com.symevia.environmentmonitor.history;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.Screen;
import com.symevia.environmentmonitor.ui.HistoricalSquareActivity;
import com.symevia.environmentmonitor.ui.ShareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The monitor's share page: its mac, the app's QR code, and sharing a shot of the page. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest extends HistoryBase {

    /**
     * The text the QR code must decode to, on the page and in the saved picture.
     */
    private static final String LINK = "http://a.app.qq.com/o/simple.jsp?pkgname=com.symevia.environmentmonitor";
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void shareIconOpensThePageWithMacAndQrCodeAndItsButtonSharesAShotOfIt() throws Exception {
        // openHistory binds the monitor and opens its square history, whose right icon leads to
        // the share page.
        HistoricalSquareActivity history = openHistory(HistoricalSquareActivity.class);
        history.findViewById(R.id.iv_right).performClick();
        ShareActivity share = next(ShareActivity.class);
        // Screen.describe lists the page's texts; the device id appears with its colons removed,
        // so the id for AA:BB:CC:DD:EE:01 shows as ENVaabbccddee01.
        assertEquals("ShareActivity: 我的环境猫 | 设备号: | ENVaabbccddee01 | 扫描二维码，下载环境猫APP | 分享", Screen.describe(share));
        ImageView qr = share.findViewById(R.id.qrcode_image);
        // The QR view holds a bitmap drawable, decoded here directly.
        assertEquals(LINK, decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));

        // With storage already granted the click shares without a prompt.
        shadowOf(app).grantPermissions(STORAGE);
        share.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpg", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is the file-provider URI for DCIM/share.png under external storage.
        assertEquals("content://com.symevia.environmentmonitor.fileprovider/external/DCIM/share.png", image.toString());
        // the shot is of the page: the QR code on it still reads
        File shot = new File(Environment.getExternalStorageDirectory(), "DCIM/share.png");
        byte[] png = Files.readAllBytes(shot.toPath());
        // Decoding the saved file again proves the picture holds the page's QR code rather than
        // being blank.
        assertEquals(LINK, decode(BitmapFactory.decodeByteArray(png, 0, png.length)));
    }

    @Test
    public void refusedStoragePermissionSharesNothing() {
        // Opened directly with the "mac" extra the history screen passes.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class,
                new Intent(app, ShareActivity.class).putExtra("mac", DEVICE)).setup().get();
        for (String permission : STORAGE) {
            // A rationale flag of true makes the refusal one the system may ask again.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        share.findViewById(R.id.share).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(share).getLastRequestedPermission();
        // Answers the app's own last request with a denial for both permissions.
        share.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Lets any posted follow-up run before the started activities are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // only the system's permission prompt came up: neither the settings page nor the chooser
        List<String> started = new ArrayList<>();
        // Drains every started intent in order.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(intent.getAction());
        }
        assertEquals("[android.content.pm.action.REQUEST_PERMISSIONS]", started.toString());
        // No picture was written.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "DCIM/share.png").exists());
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // Copies the bitmap's ARGB pixels row by row into ZXing's luminance source; decode throws
        // if no QR code is found.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
