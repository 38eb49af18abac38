// Stand-in for umeng share's ShareAction: hands the share to the system share sheet.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * open() starts an ACTION_SEND chooser: a web link goes as text (title as subject, description and
 * URL as text); without a link the image goes as a PNG written to the cache folder and shared
 * through the app's FileProvider ("<package>.fileprovider", which must cover cache-path). The
 * listener hears onStart and then onResult once the chooser is started, or onError. The platform
 * reported is SHARE_MEDIA.MORE; the display list is kept only.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList;
    private UMImage image;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public SHARE_MEDIA[] getDisplayList() {
        return displayList;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        if (listener != null) {
            listener.onStart(SHARE_MEDIA.MORE);
        }
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            if (web != null) {
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
                String description = web.getDescription();
                intent.putExtra(Intent.EXTRA_TEXT, description == null ? web.toUrl() : description + "\n" + web.toUrl());
            } else {
                File file = new File(activity.getCacheDir(), "share_image.png");
                try (OutputStream out = new FileOutputStream(file)) {
                    image.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            activity.startActivity(Intent.createChooser(intent, null));
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(SHARE_MEDIA.MORE, e);
            }
            return;
        }
        if (listener != null) {
            listener.onResult(SHARE_MEDIA.MORE);
        }
    }
}
