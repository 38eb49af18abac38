package com.symevia.environmentmonitor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.symevia.environmentmonitor.retrofit.retrofit.PoliceBaseUrl;
import com.symevia.environmentmonitor.ui.MainActivity;
import com.symevia.environmentmonitor.ui.start.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh server replacement on loopback for each test, the app pointed at it, and the
 * steps that every job starts with.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // androidx's FileProvider keeps each authority's roots in a static cache, while Robolectric gives every test
        // new storage directories: the cache is emptied so that a test's files are found under its own roots.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // CommApplication's count of MainActivity screens and its time-tick receiver are static too: each test's
        // application starts without the last one's, as a new process does.
        Field mains = CommApplication.class.getDeclaredField("mainActivities");
        mains.setAccessible(true);
        mains.setInt(null, 0);
        Field receiver = CommApplication.class.getDeclaredField("timeTickBroadcast");
        receiver.setAccessible(true);
        receiver.set(null, null);
        server = StubServer.start(0);
        System.setProperty(PoliceBaseUrl.SERVER_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: the server's answers come in on RxJava's io threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the loading HUD that RxObserver lays over the screen's content while a request runs is gone. */
    protected static void settle(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        waitFor(() -> content.getChildCount() == 1);
    }

    /** The next activity the app started, which must be of the given type, created and shown. */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Signs in with the password through LoginActivity, for an account made on the server; MainActivity opens. */
    protected MainActivity signIn(String phone, String password) {
        server.addAccount(phone, password, "测试用户");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mBinding.edtPhone.setText(phone);
        login.mBinding.edtPassword.setText(password);
        login.mBinding.tvLogin.performClick();
        waitFor(login::isFinishing);
        return next(MainActivity.class);
    }
}
