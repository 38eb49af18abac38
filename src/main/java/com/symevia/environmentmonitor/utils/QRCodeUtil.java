/*
 * Renders a string as a square black-and-white QR code bitmap with ZXing, optionally with a logo
 * over its center. createQRImage sizes the image from getWidthPixels, encodes the text into a
 * BitMatrix, copies each cell into an ARGB pixel array, and hands the bitmap to addLogo when a
 * logo is given. Exceptions are caught and turned into a null result.
 */
package com.symevia.environmentmonitor.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QRCodeUtil {

    public static Bitmap createQRImage(Context context, String url, Bitmap logo) {
        try {
            if (url == null || "".equals(url)) {//url不能为空
                return null;
            }
            // The side is four fifths of the screen width, with integer division first. For
            // example, 1080 gives 1080 / 5 * 4 = 864, and 1079 gives 860. A non-Activity context
            // throws ClassCastException, which the catch turns into null.
            int qrImgSize = QRCodeUtil.getWidthPixels((Activity) context) / 5 * 4;
            // 配置参数
            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // H is ZXing's highest error-correction level, about 30% recoverable.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 3);

            // 生成二维码矩阵信息
            BitMatrix bitMatrix = new QRCodeWriter().encode(url,
                    BarcodeFormat.QR_CODE, qrImgSize, qrImgSize, hints);

            int[] pixels = new int[qrImgSize * qrImgSize];
            for (int y = 0; y < qrImgSize; y++) {
                for (int x = 0; x < qrImgSize; x++) {
                    if (bitMatrix.get(x, y)) {
                        // 黑色像素点
                        pixels[y * qrImgSize + x] = 0xff000000;
                    } else {
                        // 白色像素点
                        pixels[y * qrImgSize + x] = 0xffffffff;
                    }
                }
            }

            Bitmap qrImage = Bitmap.createBitmap(qrImgSize, qrImgSize,
                    Bitmap.Config.ARGB_8888);
            qrImage.setPixels(pixels, 0, qrImgSize, 0, 0, qrImgSize, qrImgSize);
            if (logo != null) {
                return addLogo(qrImage, logo);
            } else {
                return qrImage;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static Bitmap addLogo(Bitmap qrImage, Bitmap logo) {
        if (qrImage == null) {
            return null;
        }
        if (logo == null) {
            return qrImage;
        }

        //获取图片的宽高
        int qrWidth = qrImage.getWidth();
        int qrHeight = qrImage.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        if (qrWidth == 0 || qrHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return qrImage;
        }

        //logo大小为二维码整体大小的1/5
        float scaleFactor = qrWidth * 1.0f / 5 / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrImage, 0, 0, null);
            // The scale pivots on the image center and the logo is placed centered at its unscaled
            // size, so after scaling it still sits in the middle.
            canvas.scale(scaleFactor, scaleFactor, qrWidth / 2, qrHeight / 2);
            canvas.drawBitmap(logo, (qrWidth - logoWidth) / 2, (qrHeight - logoHeight) / 2, null);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }

    public static int getWidthPixels(Activity context) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;  //宽度
    }
}
