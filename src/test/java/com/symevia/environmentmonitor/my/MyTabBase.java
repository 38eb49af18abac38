package com.symevia.environmentmonitor.my;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symevia.environmentmonitor.AppTest;
import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.ui.MainActivity;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps of the "我的" tab's jobs: sign in and open the tab. */
abstract class MyTabBase extends AppTest {

    /**
     * The header's phone line is expected to show this number after sign-in.
     */
    static final String PHONE = "13800000008";

    MainActivity main;

    /** Signs in and taps the second tab of MainActivity; returns MyFragment's view. */
    View openMyTab() {
        main = signIn(PHONE, "secret");
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        // Runs the pending fragment transaction so the fragment tagged "my" exists before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // requireView throws if the fragment has no view, which fails the test here rather than
        // later.
        return main.getSupportFragmentManager().findFragmentByTag("my").requireView();
    }

    /** The next intent the app started (any kind of target). */
    static Intent nextIntent() {
        // getNextStartedActivity removes the intent it returns, so successive calls see successive
        // starts.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return intent;
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
