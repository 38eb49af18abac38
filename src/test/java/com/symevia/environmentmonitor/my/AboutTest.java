/*
 * Robolectric tests of the about screen reached from the "我的" tab. Each helper clicks an entry and
 * takes the started activity with next, so the about and feedback screens are real activities
 * opened the way a user would open them. The tests check the version text, the introduction and
 * agreement pages, and the URL the privacy page loads. The feedback tests fill the form and press
 * confirm, then read the toast and what the stub server stored. Blank fields must be refused
 * before anything reaches the server.
 */
package com.symevia.environmentmonitor.my;

import android.webkit.WebView;
import android.widget.EditText;

import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.Screen;
import com.symevia.environmentmonitor.preferences.PreferenceDao;
import com.symevia.environmentmonitor.ui.about.AboutActivity;
import com.symevia.environmentmonitor.ui.about.AgreementActivity;
import com.symevia.environmentmonitor.ui.about.IntroduceActivity;
import com.symevia.environmentmonitor.ui.about.MyIdeaActivity;
import com.symevia.environmentmonitor.ui.about.PrivacyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About: version, introduction, agreement, privacy page and feedback. */
public class AboutTest extends MyTabBase {

    /**
     * openMyTab signs in again on each call, so every test starts from a freshly signed-in main
     * screen.
     */
    private AboutActivity openAbout() {
        openMyTab().findViewById(R.id.ll_about).performClick();
        return next(AboutActivity.class);
    }

    private MyIdeaActivity openFeedback() {
        openAbout().findViewById(R.id.ll_idea).performClick();
        return next(MyIdeaActivity.class);
    }

    /**
     * Both fields are set before confirm is pressed, so one call is one complete submission, and
     * the form checks its input only on confirm.
     */
    private static void send(MyIdeaActivity idea, String content, String phone) {
        ((EditText) idea.findViewById(R.id.idea)).setText(content);
        ((EditText) idea.findViewById(R.id.phone)).setText(phone);
        idea.findViewById(R.id.confirm).performClick();
    }

    @Test
    public void aboutShowsTheVersionAndOpensIntroduceAgreementAndPrivacyPage() {
        AboutActivity about = openAbout();
        assertEquals("V2.0.4", text(about.getWindow().getDecorView(), R.id.vv));
        about.findViewById(R.id.ll_introduce).performClick();
        assertTrue(Screen.describe(next(IntroduceActivity.class)).contains("应用简介"));
        about.findViewById(R.id.ll_agreement).performClick();
        assertTrue(Screen.describe(next(AgreementActivity.class)).contains("使用协议"));
        about.findViewById(R.id.ll_privacy).performClick();
        WebView web = next(PrivacyActivity.class).findViewById(R.id.web);
        assertEquals("http://docs-host.example/static/hjm.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void feedbackIsStoredOnTheServer() {
        MyIdeaActivity idea = openFeedback();
        send(idea, "希望增加二氧化碳检测", "13900000001");
        // waitFor polls until the activity is finishing. The toast and the server's records are
        // read only after that, since the submission does not complete within the click.
        waitFor(idea::isFinishing);
        assertEquals("反馈成功!", ShadowToast.getTextOfLatestToast());
        List<StubServer.Suggestion> stored = server.suggestions();
        assertEquals(1, stored.size());
        assertEquals("希望增加二氧化碳检测", stored.get(0).content);
        assertEquals("13900000001", stored.get(0).phone);
        // The stored user id must equal the one sign-in saved under "user_id", which shows the
        // request carries the signed-in user.
        assertEquals(PreferenceDao.getInstans(idea).getStringValue("user_id"), stored.get(0).userId);
    }

    @Test
    public void feedbackWithoutContentOrPhoneIsRefused() {
        MyIdeaActivity idea = openFeedback();
        // Whitespace-only content counts as empty: "  " is refused with the content toast even
        // though the phone is filled.
        send(idea, "  ", "13900000001");
        assertEquals("请输入反馈内容!", ShadowToast.getTextOfLatestToast());
        // This is a second submission on the same activity. The content is now filled and the
        // phone is a single space, so the phone check is what refuses it.
        send(idea, "很好用", " ");
        assertEquals("请输入反馈手机号!", ShadowToast.getTextOfLatestToast());
        // Neither refusal closes the form or stores a suggestion.
        assertFalse(idea.isFinishing());
        assertTrue(server.suggestions().isEmpty());
    }
}
