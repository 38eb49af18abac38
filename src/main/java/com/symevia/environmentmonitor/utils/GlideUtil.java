/*
 * Loads a drawable resource id into an ImageView with Glide, which decodes it and sets it on the
 * view.
 */
package com.symevia.environmentmonitor.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide image loading helpers.
 */
public class GlideUtil {

    public static void displayImage(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }
}
