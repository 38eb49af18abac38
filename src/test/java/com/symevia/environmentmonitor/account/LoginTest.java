/*
 * Drives LoginActivity as a user would against the per-test server, and checks both its answers
 * and what PreferenceDao keeps afterwards. Local checks show toasts at once, while the server's
 * refusals come as a dialog that serverMessage reads and closes. A sign-in shows as LoginActivity
 * finishing and MainActivity being the next activity started.
 */
package com.symevia.environmentmonitor.account;

import android.content.Intent;
import android.view.View;

import com.symevia.environmentmonitor.entity.LoginModel;
import com.symevia.environmentmonitor.ui.MainActivity;
import com.symevia.environmentmonitor.ui.start.LoginActivity;
import com.symevia.environmentmonitor.utils.GsonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Signing in by password or SMS code, and a stored token at start, known to the server or not. */
public class LoginTest extends AccountTest {

    @Test
    public void passwordLoginRefusesEmptyFieldsAndAWrongPasswordThenStoresTheUser() {
        int userId = server.addAccount(PHONE, "secret", "测试用户");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty the phone message comes first, and the toast is there right after
        // the click with no wait.
        login.mBinding.tvLogin.performClick();
        assertEquals("手机号不能为空!", toast());
        login.mBinding.edtPhone.setText(PHONE);
        login.mBinding.tvLogin.performClick();
        assertEquals("密码不能为空!", toast());
        login.mBinding.edtPassword.setText("wrong");
        // A wrong password is refused by the server as a dialog, and the form stays open for
        // another try.
        login.mBinding.tvLogin.performClick();
        assertEquals("密码错误", serverMessage());
        assertFalse(login.isFinishing());

        login.mBinding.edtPassword.setText("secret");
        login.mBinding.tvLogin.performClick();
        waitFor(login::isFinishing);
        next(MainActivity.class);
        // The token is expected to be 32 characters long; user_id holds the account's id as text
        // and user_info its profile as JSON.
        assertEquals(32, stored().getStringValue("Authorization").length());
        assertEquals(String.valueOf(userId), stored().getStringValue("user_id"));
        LoginModel info = GsonUtils.jsonToBean(stored().getStringValue("user_info"), LoginModel.class);
        assertEquals("测试用户", info.getUserName());
        assertEquals(PHONE, info.getPhonenumber());
    }

    @Test
    public void codeLoginSwitchesTheFormAndSignsInWithTheSentCode() {
        server.addAccount(PHONE, "secret", "测试用户");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mBinding.tvSwitch.performClick();
        assertEquals(View.GONE, login.mBinding.passwordGroup.getVisibility());
        assertEquals(View.VISIBLE, login.mBinding.codeGroup.getVisibility());
        assertEquals("密码登录", login.mBinding.tvSwitch.getText().toString());
        login.mBinding.edtPhone.setText(PHONE);
        login.mBinding.tvLogin.performClick();
        assertEquals("验证码不能为空!", toast());

        // The code is read back from the server with lastCode, only after the send toast shows
        // that it was made.
        login.mBinding.tvCode.performClick();
        waitForToast("验证码发送成功!");
        login.mBinding.edtCode.setText(server.lastCode(PHONE));
        login.mBinding.tvLogin.performClick();
        waitFor(login::isFinishing);
        next(MainActivity.class);
        assertFalse(stored().getStringValue("Authorization").isEmpty());
    }

    @Test
    public void storedTokenGoesToMainWithoutTheForm() {
        // A second LoginActivity after signIn finds the stored token, finishes by itself and opens
        // MainActivity without the form.
        signIn(PHONE, "secret");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(again::isFinishing);
        next(MainActivity.class);
    }

    @Test
    public void tokenTheServerRefusesLogsOutToAFreshLogin() {
        // A token put straight into storage, not got by signing in, for an account the server does
        // know: the start-up check refuses it.
        stored().putStringValue("Authorization", "0123456789abcdef0123456789abcdef");
        stored().putStringValue("user_id", String.valueOf(server.addAccount(PHONE, "secret", "测试用户")));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(login::isFinishing);
        LoginActivity fresh = next(LoginActivity.class);
        // A cleared task means back can't return to the old screens; storage is emptied, isFirst
        // is set again, and this new form stays up.
        assertTrue((fresh.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", stored().getStringValue("Authorization"));
        assertEquals("", stored().getStringValue("user_id"));
        assertTrue(stored().getBooleanValue("isFirst"));
        assertFalse(fresh.isFinishing());
    }
}
