/*
 * Tests of the "我的" tab's header and its recommend entry, each starting from openMyTab. The header
 * test waits for the avatar to become a bitmap, then checks the stored name and phone and that
 * tapping the header starts UserInfoActivity. The recommend test unwraps the chooser to check the
 * share text, and finds the success message under the "my" log tag.
 */
package com.symevia.environmentmonitor.my;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.ui.UserInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The "我的" tab's header and the recommendation share. */
public class MyTabTest extends MyTabBase {

    @Test
    public void headerShowsTheLogoAndStoredUserAndOpensUserInfo() {
        View my = openMyTab();
        ImageView avatar = my.findViewById(R.id.iv_avatar);
        // The avatar is set after the tab opens, so the test waits until its drawable is a
        // BitmapDrawable.
        waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable);
        assertEquals("测试用户", text(my, R.id.tv_name));
        assertEquals(PHONE, text(my, R.id.tv_phone));
        my.findViewById(R.id.cl_header).performClick();
        assertEquals(UserInfoActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void recommendSharesTheWebLinkAndReportsToTheListener() {
        View my = openMyTab();
        my.findViewById(R.id.ll_recommend).performClick();
        Intent chooser = nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("环境猫", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("http://a.app.qq.com/o/simple.jsp?pkgname=com.symevia.environmentmonitor"));
        // The share's success is visible only in the log, so the test searches the entries under
        // the tag "my".
        assertTrue(ShadowLog.getLogsForTag("my").stream().anyMatch(log -> log.msg.contains("分享成功啦")));
    }
}
