/*
 * Tests of the update check against the stub server's softwareVersion, with the app at 2.0.4. A
 * higher version makes opening the tab show an UpdateVersionDialog and the new-version marker. An
 * equal version gives a toast only when the user asks. offer() scans every dialog shown so far, so
 * the tests compare instances to tell a second offer from the first. The download tests follow the
 * update button either to the saved APK and its install intent, or to the failure toast.
 */
package com.symevia.environmentmonitor.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.Screen;
import com.symevia.environmentmonitor.widget.update.UpdateVersionDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The software update check against the server's latest version (the app is 2.0.4). */
public class UpdateCheckTest extends MyTabBase {

    /** The update dialog shown last, if any. */
    private static UpdateVersionDialog offer() {
        // found is overwritten on each match, so the last update dialog wins; the result is null
        // when none was shown.
        UpdateVersionDialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof UpdateVersionDialog) {
                found = (UpdateVersionDialog) dialog;
            }
        }
        return found;
    }

    @Test
    public void newerVersionIsOfferedOnOpenAndUpdateHandsTheDownloadToTheInstaller() throws IOException {
        // This is set before openMyTab because opening the tab starts the check.
        server.softwareVersion = "2.1.0";
        View my = openMyTab();
        waitFor(() -> offer() != null);
        assertEquals(View.VISIBLE, my.findViewById(R.id.tv_new_version).getVisibility());
        UpdateVersionDialog offer = offer();
        String shown = Screen.text(offer.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("V2.1.0 | " + server.softwareDescription));
        // The check that runs on opening shows no toast when it finds a newer version.
        assertNull(ShadowToast.getTextOfLatestToast());

        offer.findViewById(R.id.go_down).performClick();
        assertFalse(offer.isShowing());
        assertEquals("开始下载新版本...", ShadowToast.getTextOfLatestToast());
        // peekNextStartedActivity leaves the intent in place, so nextIntent below can still take
        // it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = nextIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is passed as a content URI under the app's FileProvider authority.
        assertEquals("com.symevia.environmentmonitor.fileprovider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/EnvironmentMonitor_2.1.0.apk"));
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "EnvironmentMonitor_2.1.0.apk");
        // The download is saved in the app's external downloads directory under a name built from
        // the version. For 2.1.0 that is EnvironmentMonitor_2.1.0.apk, holding the server's body.
        assertEquals("EnvironmentMonitor update 2.1.0\n", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void cancelDismissesTheOfferAndAskingAgainOffersItAgain() {
        server.softwareVersion = "2.1.0";
        View my = openMyTab();
        waitFor(() -> offer() != null);
        UpdateVersionDialog first = offer();
        first.findViewById(R.id.no_down).performClick();
        assertFalse(first.isShowing());

        my.findViewById(R.id.ll_check_version).performClick();
        // The test waits for a different dialog instance, which shows a new offer was made rather
        // than the cancelled one reused.
        waitFor(() -> offer() != first);
        assertTrue(offer().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        // Cancelling downloads nothing and starts no installer.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void sameVersionIsReportedOnlyWhenAsked() {
        View my = openMyTab();
        my.findViewById(R.id.ll_check_version).performClick();
        waitFor(() -> "已是最新版本!".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one toast appears: the check on opening the tab shows none when the version is
        // equal, and the click shows one.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(View.GONE, my.findViewById(R.id.tv_new_version).getVisibility());
        assertNull(offer());
    }

    @Test
    public void failedDownloadIsReported() {
        server.softwareVersion = "2.1.0";
        openMyTab();
        waitFor(() -> offer() != null);
        // Changing the server's version after the offer is shown makes the offered download fail.
        server.softwareVersion = "2.1.1";
        offer().findViewById(R.id.go_down).performClick();
        waitFor(() -> "下载失败,请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
