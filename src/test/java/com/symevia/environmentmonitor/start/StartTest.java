/*
 * Tests of the start flow from WelcomeActivity. On a first run the agreement dialog must be
 * accepted. The guide's last page then stores isFirst, the advertisement screen follows, and login
 * opens after its delay. Declining finishes without starting anything. With isFirst already stored
 * the dialog is skipped and a delay leads to the advertisement. Timed steps are advanced with
 * idleFor on the main looper.
 */
package com.symevia.environmentmonitor.start;

import android.app.Dialog;
import android.os.Looper;

import com.symevia.environmentmonitor.AppTest;
import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.Screen;
import com.symevia.environmentmonitor.preferences.PreferenceDao;
import com.symevia.environmentmonitor.ui.start.AdvertisementActivity;
import com.symevia.environmentmonitor.ui.start.GuideActivity;
import com.symevia.environmentmonitor.ui.start.LoginActivity;
import com.symevia.environmentmonitor.ui.start.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: agreement, guide, advertisement, login. */
public class StartTest extends AppTest {

    @Test
    public void firstRunAcceptsTheAgreementAndGoesThroughTheGuideToLogin() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog agreement = Screen.dialog();
        assertTrue(Screen.text(agreement.getWindow().getDecorView()).contains("同意"));
        agreement.findViewById(R.id.btn_agree).performClick();
        assertTrue(welcome.isFinishing());

        GuideActivity guide = next(GuideActivity.class);
        // The pager moves to the third page and the looper is idled so that page is laid out
        // before its view is clicked.
        guide.mBinding.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        guide.mBinding.viewPager.getChildAt(2).performClick();
        // isFirst being true marks the guide as seen; the later-run test sets it beforehand to
        // skip the agreement and guide.
        assertTrue(PreferenceDao.getInstans(guide).getBooleanValue("isFirst"));

        next(AdvertisementActivity.class);
        // Four seconds let the advertisement's timer run out before login is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        next(LoginActivity.class);
    }

    @Test
    public void declineClosesTheApp() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Screen.dialog().findViewById(R.id.btn_disagree).performClick();
        assertTrue(welcome.isFinishing());
        // Declining finishes the welcome screen and leaves no started activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void laterRunGoesThroughTheAdvertisementToLogin() {
        // The flag is stored before WelcomeActivity is built, because it chooses its path when it
        // starts.
        PreferenceDao.getInstans(RuntimeEnvironment.getApplication()).putBooleanValue("isFirst", true);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertNull(Screen.dialog());
        // With isFirst stored, the advertisement is started only after three seconds of the
        // welcome delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        next(AdvertisementActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        next(LoginActivity.class);
    }
}
