package com.symevia.environmentmonitor;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/**
 * What a user sees: the shown texts of the front activity and of the dialog over it.
 */
public final class Screen {

    private Screen() {
    }

    /** The texts of the visible views under the given one, in layout order, joined by " | ". */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(out.length() > 0 ? " | " : "").append(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The dialog shown last, if it is still showing. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** One line for the activity and one for a showing dialog. */
    public static String describe(Activity activity) {
        String out = activity.getClass().getSimpleName() + ": " + text(activity.getWindow().getDecorView());
        Dialog dialog = dialog();
        if (dialog != null) {
            out += "\n  dialog: " + text(dialog.getWindow().getDecorView());
        }
        return out;
    }
}
