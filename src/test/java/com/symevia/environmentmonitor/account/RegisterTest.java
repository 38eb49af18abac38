/*
 * RegisterActivity serves both registration and a password reset, chosen by the LoginActivity link
 * that opens it and shown in its title. Local checks on the phone, the passwords and the agreement
 * answer with toasts at once, while a wrong code reaches the server and comes back as a dialog.
 * Success finishes the screen and leaves the LoginActivity under it open.
 */
package com.symevia.environmentmonitor.account;

import com.symevia.environmentmonitor.ui.MainActivity;
import com.symevia.environmentmonitor.ui.start.LoginActivity;
import com.symevia.environmentmonitor.ui.start.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Registering and resetting a forgotten password, both on RegisterActivity opened from LoginActivity. */
public class RegisterTest extends AccountTest {

    /**
     * forgotten picks the forgot-password link, otherwise the register link.
     */
    private RegisterActivity open(LoginActivity login, boolean forgotten) {
        (forgotten ? login.mBinding.tvForgotPassword : login.mBinding.tvRegister).performClick();
        return next(RegisterActivity.class);
    }

    /** Asks for a code for the phone and fills the form with it. */
    private void fill(RegisterActivity screen, String password, String confirm) {
        // The phone goes in before the code is asked for, since an empty or malformed phone is
        // refused; lastCode is read only after the send toast.
        screen.mBinding.edtPhone.setText(PHONE);
        screen.mBinding.tvCode.performClick();
        waitForToast("验证码发送成功!");
        screen.mBinding.edtPassword.setText(password);
        screen.mBinding.edtConfirmPassword.setText(confirm);
        screen.mBinding.edtCode.setText(server.lastCode(PHONE));
    }

    @Test
    public void registerChecksThePhoneSendsACodeAndReturnsToLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegisterActivity register = open(login, false);
        assertEquals("注册", register.mBinding.tvTitle.getText().toString());
        register.mBinding.tvCode.performClick();
        assertEquals("手机号不能为空!", toast());
        // Eleven digits and still refused as malformed, while PHONE of the same length passes, so
        // the format check is more than a length check.
        register.mBinding.edtPhone.setText("12812345678");
        register.mBinding.tvCode.performClick();
        assertEquals("手机号格式不正确!", toast());

        fill(register, "pass123", "pass123");
        register.mBinding.ckProtocol.setChecked(true);
        register.mBinding.tvRegister.performClick();
        waitFor(register::isFinishing);
        assertEquals("注册成功!", toast());
        assertEquals("pass123", server.passwordOf(PHONE));
        // Registering doesn't sign in: the LoginActivity that opened the form is still running.
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerRefusesMismatchUntickedAgreementAndAWrongCode() {
        RegisterActivity register = open(Robolectric.buildActivity(LoginActivity.class).setup().get(), false);
        fill(register, "pass123", "pass124");
        register.mBinding.tvRegister.performClick();
        assertEquals("俩次输入密码不一致!", toast());
        register.mBinding.edtConfirmPassword.setText("pass123");
        register.mBinding.tvRegister.performClick();
        assertEquals("请勾选用户协议!", toast());

        register.mBinding.ckProtocol.setChecked(true);
        // Prefixing the sent code with x makes only the server's code check fail, since every
        // local check now passes.
        register.mBinding.edtCode.setText("x" + server.lastCode(PHONE));
        register.mBinding.tvRegister.performClick();
        assertEquals("验证码错误", serverMessage());
        assertFalse(register.isFinishing());
        // A refused registration leaves no account on the server.
        assertNull(server.passwordOf(PHONE));
    }

    @Test
    public void forgottenPasswordIsResetAndThenSignsIn() {
        server.addAccount(PHONE, "old123", "测试用户");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegisterActivity reset = open(login, true);
        assertEquals("忘记密码", reset.mBinding.tvTitle.getText().toString());
        fill(reset, "new123", "new123");
        reset.mBinding.ckProtocol.setChecked(true);
        reset.mBinding.tvRegister.performClick();
        waitFor(reset::isFinishing);
        assertEquals("修改成功!", toast());

        // The new password is used on the original LoginActivity, which stayed open through the
        // reset.
        login.mBinding.edtPhone.setText(PHONE);
        login.mBinding.edtPassword.setText("new123");
        login.mBinding.tvLogin.performClick();
        waitFor(login::isFinishing);
        next(MainActivity.class);
    }
}
