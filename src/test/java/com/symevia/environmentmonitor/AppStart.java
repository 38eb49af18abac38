/*
 * Robolectric test that starts the app as the device would. It starts StubServer and publishes its
 * address through PoliceBaseUrl.SERVER_PROPERTY. It resolves the manifest's launcher activity,
 * drives it to the resumed state and idles the main looper. It then prints the application class
 * and Screen's description, and draws the activity plus any dialog into a PNG. The finally block
 * stops the server even when a step throws.
 */
package com.symevia.environmentmonitor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.symevia.environmentmonitor.retrofit.retrofit.PoliceBaseUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README: mvn -B test -Dtest=AppStart). As its host does: Robolectric creates CommApplication from
 * the manifest, and the manifest's launcher activity is launched, with the server replacement on loopback. Prints the
 * screen that shows and its text, and writes a picture of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 is used when the server.port system property is unset.
        StubServer server = StubServer.start(Integer.getInteger("server.port", 0));
        // Set before the launcher activity is built, so code that reads this property during
        // start-up finds the stub's address.
        System.setProperty(PoliceBaseUrl.SERVER_PROPERTY, server.baseUrl());
        System.out.println("server replacement: " + server.baseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The launch intent comes from the manifest's launcher entry, so the test follows
            // whichever activity the manifest declares.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // asSubclass throws ClassCastException if the resolved class is not an Activity.
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, postCreate, resume and makes the window visible, as a real
            // launch does.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Runs tasks posted to the main looper during start-up, such as a dialog shown through
            // a post, before the screen is inspected.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("application: " + app.getClass().getSimpleName());
            System.out.println(Screen.describe(activity));
            picture(activity, "target/screen.png");
        } finally {
            server.stop();
        }
    }

    /** Draws the activity and the dialog over it, centred, as a PNG. */
    private static void picture(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects zero sizes, so an unlaid-out root still gets a 1×1 bitmap
        // instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = Screen.dialog();
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            // The dialog window is measured at nine tenths of the bitmap width with unbounded
            // height. At w360dp xhdpi the bitmap is 720 px wide, so the dialog gets 648 px.
            top.measure(View.MeasureSpec.makeMeasureSpec(bitmap.getWidth() * 9 / 10, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
            // Translates by half the leftover space on each axis: 720 - 648 = 72 gives a 36 px
            // left margin.
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + path);
    }
}
