package com.symevia.environmentmonitor.account;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.symevia.environmentmonitor.AppTest;
import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.Screen;
import com.symevia.environmentmonitor.preferences.PreferenceDao;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Base of the account tests: what the app tells the user, and what it stores. */
abstract class AccountTest extends AppTest {

    static final String PHONE = "13812345678";

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the toast the app shows once the server has answered. */
    static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    /** The message dialog RxObserver shows 500 ms after a refused request; closes it and returns its text. */
    static String serverMessage() {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return Screen.dialog() != null && Screen.dialog().findViewById(R.id.mTvDialogContent) != null;
        });
        Dialog dialog = Screen.dialog();
        String text = ((TextView) dialog.findViewById(R.id.mTvDialogContent)).getText().toString();
        dialog.findViewById(R.id.mTvDialogDismm).performClick();
        return text;
    }

    static PreferenceDao stored() {
        return PreferenceDao.getInstans(RuntimeEnvironment.getApplication());
    }
}
