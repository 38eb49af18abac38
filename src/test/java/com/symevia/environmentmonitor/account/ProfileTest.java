/*
 * Reaches the profile the way a user does, through MainActivity's "我的" tab, and checks its name
 * and phone, the password change, account cancellation and logout. openProfile signs in and keeps
 * that MainActivity in main, so tests can check the tab's fragment as well. Password changes and
 * cancellation are checked both on screen and on the server through passwordOf. Cancellation and
 * logout both end in assertLoggedOut.
 */
package com.symevia.environmentmonitor.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.Screen;
import com.symevia.environmentmonitor.ui.MainActivity;
import com.symevia.environmentmonitor.ui.UserInfoActivity;
import com.symevia.environmentmonitor.ui.start.CancelAccountActivity;
import com.symevia.environmentmonitor.ui.start.ChangePasswordActivity;
import com.symevia.environmentmonitor.ui.start.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile reached from the "我的" tab: name and phone, password change, account cancellation, logout. */
public class ProfileTest extends AccountTest {

    private MainActivity main;

    /** Signs in, opens the "我的" tab and taps its header. */
    private UserInfoActivity openProfile() {
        main = signIn(PHONE, "secret");
        // The tab view's first child holds the tab buttons, and its second button is the "我的" tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        // Idling runs the fragment transaction, so the fragment tagged "my" has a view before its
        // header is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().findFragmentByTag("my").requireView().findViewById(R.id.cl_header).performClick();
        return next(UserInfoActivity.class);
    }

    /**
     * A missing id gives a NullPointerException here rather than a clear assertion failure.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Back at a login form in a cleared task, with the stored values gone. */
    private static void assertLoggedOut() {
        // next fails if any activity other than LoginActivity was started first.
        LoginActivity login = next(LoginActivity.class);
        assertTrue((login.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", stored().getStringValue("Authorization"));
        assertEquals("", stored().getStringValue("user_info"));
        assertTrue(stored().getBooleanValue("isFirst"));
    }

    @Test
    public void headerOfMyTabOpensTheProfileWithNameAndPhone() {
        UserInfoActivity info = openProfile();
        View my = main.getSupportFragmentManager().findFragmentByTag("my").requireView();
        // The name from signIn's account shows both in the tab header and on the profile screen.
        assertEquals("测试用户", text(my, R.id.tv_name));
        assertEquals("测试用户", text(info.getWindow().getDecorView(), R.id.tv_name));
        assertEquals(PHONE, text(info.getWindow().getDecorView(), R.id.tv_phone));
    }

    @Test
    public void changePasswordRefusesAMismatchAndAWrongOldPassword() {
        openProfile().findViewById(R.id.ll_password).performClick();
        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        View form = change.getWindow().getDecorView();
        assertEquals(PHONE, text(form, R.id.tv_phone));
        type(form, R.id.edt_old_password, "wrong");
        type(form, R.id.edt_new_password, "new123");
        type(form, R.id.edt_confirm_password, "new124");
        form.findViewById(R.id.tv_change).performClick();
        // The mismatch is a toast right after the click; only with matching new passwords does the
        // wrong old one reach the server.
        assertEquals("俩次输入密码不一致!", toast());
        type(form, R.id.edt_confirm_password, "new123");
        form.findViewById(R.id.tv_change).performClick();
        assertEquals("原密码错误", serverMessage());
        // The server's refusal leaves the stored password unchanged.
        assertEquals("secret", server.passwordOf(PHONE));

        type(form, R.id.edt_old_password, "secret");
        form.findViewById(R.id.tv_change).performClick();
        // With the right old password the screen closes itself and then shows its success toast.
        waitFor(change::isFinishing);
        assertEquals("修改成功!", toast());
        assertEquals("new123", server.passwordOf(PHONE));
    }

    @Test
    public void cancelAccountWithTheSentCodeRemovesItAndLogsOut() {
        openProfile().findViewById(R.id.tv_cancel_account).performClick();
        View form = next(CancelAccountActivity.class).getWindow().getDecorView();
        assertEquals(PHONE, text(form, R.id.tv_phone));
        form.findViewById(R.id.tv_confirm).performClick();
        // An empty code is refused with a toast before any code is asked for.
        assertEquals("验证码不能为空!", toast());
        form.findViewById(R.id.tv_code).performClick();
        waitForToast("验证码发送成功!");
        type(form, R.id.edt_code, server.lastCode(PHONE));
        form.findViewById(R.id.tv_confirm).performClick();
        waitForToast("注销成功!");
        // A null password means the server no longer has the account.
        assertNull(server.passwordOf(PHONE));
        assertLoggedOut();
    }

    @Test
    public void logoutAsksAndThenClearsTheStoredUser() {
        UserInfoActivity info = openProfile();
        info.findViewById(R.id.tv_loginOut).performClick();
        Dialog confirm = Screen.dialog();
        assertTrue(Screen.text(confirm.getWindow().getDecorView()).contains("确认退出登录?"));
        // cancleBut closes the dialog and keeps the 32-character token; only determineBut logs
        // out.
        confirm.findViewById(R.id.cancleBut).performClick();
        assertNull(Screen.dialog());
        assertEquals(32, stored().getStringValue("Authorization").length());

        info.findViewById(R.id.tv_loginOut).performClick();
        Screen.dialog().findViewById(R.id.determineBut).performClick();
        assertLoggedOut();
    }
}
