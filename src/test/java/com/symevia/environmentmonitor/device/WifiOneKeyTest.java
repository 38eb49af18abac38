package com.symevia.environmentmonitor.device;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import com.mxchip.jmdns.JmdnsAPI;
import com.symevia.environmentmonitor.AppTest;
import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.preferences.PreferenceDao;
import com.symevia.environmentmonitor.ui.DeviceOneActivity;
import com.symevia.environmentmonitor.ui.FindingOneActivity;
import com.symevia.environmentmonitor.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

import io.fogcloud.easylink.api.EasyLink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Guided set-up over Wi-Fi one-key: DeviceOneActivity → FindingOneActivity, which broadcasts the
 * credentials with EasyLink and finds the monitor over mDNS. The monitor is played on this machine:
 * it hears the EasyLink broadcast and then announces itself with org.jmdns on the loopback address,
 * where the app's search runs too.
 */
public class WifiOneKeyTest extends AppTest {

    /**
     * Account the first test signs in with, and the key it reads the server's bindings back under.
     */
    private static final String PHONE = "13800000016";
    /**
     * Each credential pair the fake device heard, as "ssid/password"; synchronized so the
     * callback's additions and the test's read need no other locking.
     */
    private final List<String> heard = Collections.synchronizedList(new ArrayList<>());
    private volatile JmDNS monitor;

    @Before
    public void searchOnThisMachineOnly() {
        // Set before each test so the app's search and the fake monitor's announcement meet on the
        // same address.
        System.setProperty(JmdnsAPI.ADDRESS_PROPERTY, "127.0.0.1");
    }

    @After
    public void switchOffTheMonitor() throws Exception {
        // Removes the fake device so no later test has a listener answering broadcasts.
        EasyLink.setDevice(null);
        if (monitor != null) {
            monitor.close();
        }
    }

    @Test
    public void theMonitorHearsTheCredentialsAnnouncesItselfAndIsBound() {
        // The callback returns at once and leaves the mDNS work to its own thread; the service
        // carries the MAC in its TXT record and the service name the app later uses as the device
        // name.
        EasyLink.setDevice((ssid, password) -> {
            heard.add(ssid + "/" + password);
            new Thread(() -> {
                try {
                    JmDNS dns = JmDNS.create(InetAddress.getByName("127.0.0.1"), "EMW3080");
                    monitor = dns;
                    dns.registerService(ServiceInfo.create("_easylink_config._tcp.local.", "EMW3080", 8002, 0, 0,
                            Collections.singletonMap("MAC", "C8:93:46:AA:BB:CC")));
                } catch (Exception e) {
                    // Turns checked failures into an unchecked error, since the thread's run
                    // method cannot throw them.
                    throw new AssertionError(e);
                }
            }).start();
        });
        Phone.onWifi("Home");
        // Signs in, picks guided adding and the first kind, then stops SelectDeviceActivity as the
        // covering screen would.
        Phone.chooseKind(signIn(PHONE, "secret6"), true, R.id.ll_device_1).pause().stop();
        DeviceOneActivity one = next(DeviceOneActivity.class);
        // go_find moves to step two inside the same screen, which shows the ssid set by
        // Phone.onWifi.
        one.findViewById(R.id.go_find).performClick();
        assertEquals("Home", ((TextView) one.findViewById(R.id.tv_wifi_name)).getText().toString());
        // An empty password is refused with a toast before any search starts.
        one.findViewById(R.id.start_search).performClick();
        assertEquals("wifi密码不能为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) one.findViewById(R.id.edt_password)).setText("pw123456");
        one.findViewById(R.id.start_search).performClick();

        FindingOneActivity finding = next(FindingOneActivity.class);
        // The screen finishes once the announced monitor is found and bound; waitFor keeps polling
        // isFinishing until then.
        waitFor(finding::isFinishing);
        // Exactly one broadcast was heard, with the ssid and the password typed in.
        assertEquals(Collections.singletonList("Home/pw123456"), heard);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The bound id is ENV plus the TXT record's MAC in lower case, so C8:93:46:AA:BB:CC
        // becomes ENVc8:93:46:aa:bb:cc, named after the service.
        assertEquals(Collections.singletonMap("ENVc8:93:46:aa:bb:cc", "EMW3080"), server.devicesOf(PHONE));
        // The ssid and password are saved together under "wifi", joined by <xml>, which step one
        // reads back next time.
        assertEquals("Home<xml>pw123456", PreferenceDao.getInstans(finding).getStringValue("wifi"));
        // After adding, the app goes back to the main screen.
        next(MainActivity.class);
    }

    @Test
    public void withNoMonitorTheSearchEndsAfterSixtySecondsOrOnStop() {
        // Showing the screen runs its ripple animation, which moves the clock on: count from the start.
        long start = SystemClock.elapsedRealtime();
        // Because setup itself moved the clock, later idling is measured from start so the 59 s
        // and 61 s checks fall either side of the 60 s limit.
        FindingOneActivity timedOut = finding();
        // For example, if setup advanced the clock 500 ms, this idles 58,500 ms and stops 59 s
        // after start, a second short of the time-out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 59_000 - SystemClock.elapsedRealtime()));
        assertFalse(timedOut.isFinishing());
        // Two more seconds reach 61 s, past the limit, so the screen finishes with the failure
        // toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(timedOut.isFinishing());
        assertEquals("添加失败", ShadowToast.getTextOfLatestToast());

        // Clears the first run's toast so the next check sees only the one the stop button causes.
        ShadowToast.reset();
        FindingOneActivity stopped = finding();
        stopped.findViewById(R.id.stop_find).performClick();
        assertTrue(stopped.isFinishing());
        assertEquals("添加失败", ShadowToast.getTextOfLatestToast());
        // Neither ending, time-out nor stop, starts another screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void stepOneOnlyLeadsToStepTwoWithTheSavedPassword() {
        Phone.onWifi("Home");
        // The saved ssid matches the current Wi-Fi "Home", so its password part applies.
        PreferenceDao.getInstans(RuntimeEnvironment.getApplication()).putStringValue("wifi", "Home<xml>pw123456");
        DeviceOneActivity one = Robolectric.buildActivity(DeviceOneActivity.class).setup().get();
        one.findViewById(R.id.go_find).performClick();
        assertEquals("pw123456", ((EditText) one.findViewById(R.id.edt_password)).getText().toString());
        // go_find only turns the page inside DeviceOneActivity; no new activity is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        one.findViewById(R.id.start_search).performClick();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FindingOneActivity.class.getName(), search.getComponent().getClassName());
        // The password reaches step two as the "password" extra.
        assertEquals("pw123456", search.getStringExtra("password"));
    }

    @Test
    public void leavingByBackStopsTheSearch() {
        // The same extras DeviceOneActivity passes: the password and the ssid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindingOneActivity.class)
                .putExtra("password", "pw123456").putExtra("wifi_ssid", "Home");
        ActivityController<FindingOneActivity> left = Robolectric.buildActivity(FindingOneActivity.class, intent).setup();
        WifiManager wifi = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
        // Starting the search holds one Wi-Fi lock.
        assertEquals(1, shadowOf(wifi).getActiveLockCount());
        left.get().findViewById(R.id.iv_left).performClick();
        // The whole lifecycle through destroy is run so a release done on stop or on destroy is
        // both reached.
        left.pause().stop().destroy();
        // The mDNS search held the multicast lock until it stopped.
        assertEquals(0, shadowOf(wifi).getActiveLockCount());
    }

    /** FindingOneActivity as DeviceOneActivity starts it. */
    private static FindingOneActivity finding() {
        // Built with the extras step one supplies, so each caller gets a running search.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindingOneActivity.class)
                .putExtra("password", "pw123456").putExtra("wifi_ssid", "Home");
        return Robolectric.buildActivity(FindingOneActivity.class, intent).setup().get();
    }
}
