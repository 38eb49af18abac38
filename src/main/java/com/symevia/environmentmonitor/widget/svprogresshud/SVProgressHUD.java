package com.symevia.environmentmonitor.widget.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.symevia.environmentmonitor.databinding.LayoutSvprogresshudBinding;
import com.symevia.environmentmonitor.databinding.ViewSvprogressdefaultBinding;

/**
 * Loading HUD laid over the activity's content: a spinning ring with a message in the centre.
 * While it shows, touches do not reach the screen below; the Black mask also dims it.
 */
public class SVProgressHUD {

    public enum SVProgressHUDMaskType {
        /** Transparent background, touches blocked. */
        Clear,
        /** Dimmed background, touches blocked. */
        Black
    }

    private final Context context;
    private final LayoutSvprogresshudBinding outBinding;
    private final ViewSvprogressdefaultBinding defaultBinding;

    /**
     * The context must be an Activity: the HUD is added to its content frame.
     */
    public SVProgressHUD(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent; its layout params are given when it is added.
        outBinding = LayoutSvprogresshudBinding.inflate(inflater);
        // Attached at inflation, so the layout's own size and layout_gravity apply.
        defaultBinding = ViewSvprogressdefaultBinding.inflate(inflater, outBinding.svOutmostContainer, true);
        // A clickable full-screen container consumes every touch.
        outBinding.svOutmostContainer.setClickable(true);
    }

    public void showWithStatus(String status, SVProgressHUDMaskType maskType) {
        defaultBinding.tvMsg.setText(status);
        // Text and mask are updated even while showing, so a second call changes the message in
        // place.
        outBinding.svOutmostContainer.setBackgroundColor(
                maskType == SVProgressHUDMaskType.Black ? 0x66000000 : Color.TRANSPARENT);
        // A view can have only one parent, so adding it again would throw.
        if (isShowing()) {
            return;
        }
        // The cast fails unless the context is an Activity.
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        // Added last, so it is drawn above the content and gets touches first.
        content.addView(outBinding.getRoot(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        defaultBinding.circleProgressBar.startAnimation(rotate);
    }

    public void dismiss() {
        if (isShowing()) {
            // Stops the endless rotation; the next show starts a new one.
            defaultBinding.circleProgressBar.clearAnimation();
            ((ViewGroup) outBinding.getRoot().getParent()).removeView(outBinding.getRoot());
        }
    }

    public boolean isShowing() {
        // Showing means having a parent, so removal by other code also counts as dismissed.
        return outBinding.getRoot().getParent() != null;
    }
}
