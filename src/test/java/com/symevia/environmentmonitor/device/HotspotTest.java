package com.symevia.environmentmonitor.device;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symevia.environmentmonitor.AppTest;
import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.Screen;
import com.symevia.environmentmonitor.server.APconectService;
import com.symevia.environmentmonitor.ui.AddDeviceActivity;
import com.symevia.environmentmonitor.ui.DeviceTwoActivity;
import com.symevia.environmentmonitor.ui.FindingTwoActivity;
import com.symevia.environmentmonitor.ui.MainActivity;
import com.symevia.environmentmonitor.ui.SelectAPWifiActivity;
import com.symevia.environmentmonitor.ui.SelectAPWorkWifiActivity;
import com.symevia.environmentmonitor.ui.WifiListActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Guided set-up over the monitor's own hotspot: DeviceTwoActivity → SelectAPWorkWifiActivity →
 * FindingTwoActivity, which hands the router's credentials to the monitor at 10.10.10.1:8000 (TCP)
 * and starts APconectService to wait for it → AddDeviceActivity binds it. The monitor is played on
 * this machine's loopback, where the setting envmonitor.device.hotspot points the app.
 */
public class HotspotTest extends AppTest {

    private static final String PHONE = "13800000026";
    private final Application app = RuntimeEnvironment.getApplication();
    private ServerSocket hotspot;

    @After
    public void leaveTheHotspot() throws IOException {
        // Cleared so later tests reach the default address again.
        System.clearProperty("envmonitor.device.hotspot");
        // Null when the test never opened a hotspot.
        if (hotspot != null) {
            hotspot.close();
        }
    }

    @Test
    public void theMonitorGetsTheRouterCredentialsOverItsHotspotAndIsBound() throws Exception {
        CompletableFuture<Socket> onHotspot = monitorsHotspot();
        Phone.onWifi("Home");
        Phone.chooseKind(signIn(PHONE, "secret6"), true, R.id.ll_device_2).pause().stop();
        DeviceTwoActivity two = next(DeviceTwoActivity.class);
        two.findViewById(R.id.go_next).performClick();
        assertEquals("Home", ((TextView) two.findViewById(R.id.tv_name)).getText().toString());
        two.findViewById(R.id.go_next).performClick();
        // An empty password keeps the user on this screen.
        assertEquals("请输入wifi密码!", ShadowToast.getTextOfLatestToast());
        ((EditText) two.findViewById(R.id.edt_password)).setText("pw123456");
        two.findViewById(R.id.go_next).performClick();

        // The phone's scan: only the monitors' hotspots (SSID with SYMEVIA) are listed.
        shadowOf(app.getSystemService(WifiManager.class)).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Neighbour", "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]", -50, 2412),
                ShadowScanResult.newInstance("SYMEVIA_AABBCC", "c8:93:46:aa:bb:cc", "[ESS]", -40, 2437)));
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView nearby = two.findViewById(R.id.rv_device);
        // The network without SYMEVIA in its SSID is not listed.
        assertEquals("SYMEVIA_AABBCC", Screen.text(nearby));
        nearby.getChildAt(0).performClick();

        // The phone is still on the router: the screen waits for it to join the hotspot.
        ActivityController<SelectAPWorkWifiActivity> work = Robolectric.buildActivity(SelectAPWorkWifiActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // While the phone is on the router, nothing further is started.
        assertNull(shadowOf(app).getNextStartedActivity());
        Phone.onWifi("SYMEVIA_AABBCC");
        // Pausing and resuming makes the screen look at the current network again.
        work.pause().resume();
        next(FindingTwoActivity.class);
        // Back from the search leads to the list of hotspots, not to this screen opening the search again.
        assertTrue(work.get().isFinishing());

        Socket phone = onHotspot.get(10, TimeUnit.SECONDS);
        // The monitor speaks first; only after "init" does the phone send the credentials.
        say(phone, "{\"status\":\"init\"}");
        // One JSON object, cut at the first closing brace; this holds only while no value contains
        // a brace.
        JSONObject credentials = new JSONObject(upToBrace(phone.getInputStream()));
        assertEquals("Home", credentials.getString("SSID"));
        assertEquals("pw123456", credentials.getString("PASSWORD"));
        // "connecting" is what makes the phone stop repeating the credentials and hang up.
        say(phone, "{\"status\":\"connecting\"}");
        hangUp(phone);
        // The phone waits in APconectService for the monitor's confirmation, by the tag it gave it.
        assertEquals(credentials.getString("phoneMac"), shadowOf(app).getNextStartedService().getStringExtra("tag"));

        // Three seconds of main-looper time are enough for AddDeviceActivity to be started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AddDeviceActivity add = next(AddDeviceActivity.class);
        assertEquals("C8:93:46:AA:BB:CC", ((TextView) add.findViewById(R.id.tv_mac)).getText().toString());
        ((EditText) add.findViewById(R.id.edt_name)).setText("书房");
        add.findViewById(R.id.confirm_bind).performClick();
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // The monitor is bound under ENV plus its MAC in lower case, with the name typed here.
        assertEquals(Collections.singletonMap("ENVc8:93:46:aa:bb:cc", "书房"), server.devicesOf(PHONE));
        next(MainActivity.class);
    }

    @Test
    public void aSilentMonitorEndsTheSearchAfterTwoMinutesWithNoFindDialog() throws Exception {
        CompletableFuture<Socket> onHotspot = monitorsHotspot();
        long start = SystemClock.elapsedRealtime();
        FindingTwoActivity finding = finding("Home", "pw123456");
        Socket phone = onHotspot.get(10, TimeUnit.SECONDS);
        // Idles until one second short of two minutes after the screen was built, whatever setup
        // used. If 1,500 ms had already passed, this idles 117,500 ms, so no dialog may show yet;
        // the next two seconds cross the two-minute mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 119_000 - SystemClock.elapsedRealtime()));
        assertNull(Screen.dialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog noFind = Screen.dialog();
        assertEquals("未发现设备 | 确定", Screen.text(noFind.getWindow().getDecorView()));
        noFind.findViewById(R.id.cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("添加失败", ShadowToast.getTextOfLatestToast());
        assertTrue(finding.isFinishing());
        // Cancelling the dialog ends the search and opens nothing else.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The monitor speaks at last, which ends the phone's connection thread.
        say(phone, "{\"status\":\"connecting\"}");
        hangUp(phone);
    }

    @Test
    public void theCredentialsGoAsTyped() throws Exception {
        CompletableFuture<Socket> onHotspot = monitorsHotspot();
        // A plus and a percent sign would change under URL encoding, so these must reach the
        // monitor unchanged.
        finding("Home+5G", "pw+50%off");
        Socket phone = onHotspot.get(10, TimeUnit.SECONDS);
        say(phone, "{\"status\":\"init\"}");
        JSONObject credentials = new JSONObject(upToBrace(phone.getInputStream()));
        assertEquals("Home+5G", credentials.getString("SSID"));
        assertEquals("pw+50%off", credentials.getString("PASSWORD"));
        say(phone, "{\"status\":\"connecting\"}");
        hangUp(phone);
    }

    @Test
    public void theConnectionThreadEndsWhenTheMonitorHangsUpOrResetsAndNothingIsAdded() throws Exception {
        for (boolean reset : new boolean[] {false, true}) {
            CompletableFuture<Socket> onHotspot = monitorsHotspot();
            FindingTwoActivity finding = finding("Home", "pw123456");
            Socket phone = onHotspot.get(10, TimeUnit.SECONDS);
            say(phone, "{\"status\":\"init\"}");
            upToBrace(phone.getInputStream());
            // The monitor hangs up; the second time it resets the connection instead.
            phone.setSoLinger(reset, 0);
            phone.close();
            // The phone's connection thread ends, and no add-device screen opens.
            Field field = FindingTwoActivity.class.getDeclaredField("tcpClientThread");
            field.setAccessible(true);
            Thread connection = (Thread) field.get(finding);
            // Waits at most five seconds so that a thread that never ends fails the assertion
            // rather than the run.
            connection.join(5000);
            assertFalse(connection.isAlive());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertNull(shadowOf(app).getNextStartedActivity());
            // Each round makes a new hotspot, and the field keeps only the latest for the cleanup
            // after the test, so this one is closed here.
            hotspot.close();
        }
    }

    @Test
    public void theRouterPickerSavesPasswordsPerNetworkAndHandsThemOnAsPassword() {
        // Nothing in the app opens this screen; it is started as the hotspot flow would.
        Intent start = new Intent(app, SelectAPWifiActivity.class)
                .putExtra("ssids", "SYMEVIA_AABBCC").putExtra("capabilities", "[ESS]");
        // With no Wi-Fi there is no network, nor password, to hand on.
        assertFalse(Robolectric.buildActivity(SelectAPWifiActivity.class, start).setup().get()
                .findViewById(R.id.go_next).isClickable());
        Phone.onWifi("Home");
        // The scan list is given as a mutable list.
        shadowOf(app.getSystemService(WifiManager.class)).setScanResults(new ArrayList<>(Arrays.asList(
                ShadowScanResult.newInstance("Office", "00:11:22:33:44:66", "[WPA2-PSK-CCMP][ESS]", -60, 5180),
                ShadowScanResult.newInstance("Home", "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]", -50, 2412))));
        ActivityController<SelectAPWifiActivity> picker = Robolectric.buildActivity(SelectAPWifiActivity.class, start);
        SelectAPWifiActivity router = picker.setup().get();
        // On a network, but without its password, the next step stays disabled.
        assertFalse(router.findViewById(R.id.go_next).isClickable());
        router.findViewById(R.id.rl_wifi_info).performClick();
        password(Screen.dialog(), "Home", "pw123456");
        assertTrue(router.findViewById(R.id.go_next).isClickable());

        // Another network from the list: 2.4 GHz first; one without a password asks for it first.
        router.findViewById(R.id.rl_setting_wifi).performClick();
        WifiListActivity list = next(WifiListActivity.class);
        RecyclerView networks = list.findViewById(R.id.rv_wifi);
        // The 2.4 GHz network comes first and is marked saved; the 5 GHz one carries a notice
        // instead.
        assertEquals("Home | 已保存 | Office | 此设备暂时不支持5GWIFI", Screen.text(networks));
        // The first click on a network without a saved password asks for it and keeps the list
        // open; the second click picks it.
        networks.getChildAt(1).performClick();
        password(Screen.dialog(), "Office", "office88");
        assertFalse(list.isFinishing());
        networks.getChildAt(1).performClick();
        assertTrue(list.isFinishing());
        // The list's result is delivered by hand to the picker that started it.
        shadowOf(router).receiveResult(shadowOf(router).getNextStartedActivityForResult().intent,
                shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        router.findViewById(R.id.go_next).performClick();
        Intent finding = shadowOf(app).getNextStartedActivity();
        assertEquals(FindingTwoActivity.class.getName(), finding.getComponent().getClassName());
        assertEquals("office88", finding.getStringExtra("password"));
        assertEquals("Office", finding.getStringExtra("ssid"));
        assertEquals("SYMEVIA_AABBCC", finding.getStringExtra("ssids"));
    }

    /** FindingTwoActivity as SelectAPWorkWifiActivity starts it for the hotspot SYMEVIA_AABBCC. */
    private FindingTwoActivity finding(String ssid, String password) {
        Intent intent = new Intent(app, FindingTwoActivity.class).putExtra("password", password)
                .putExtra("ssid", ssid).putExtra("ssids", "SYMEVIA_AABBCC").putExtra("capabilities", "[ESS]");
        return Robolectric.buildActivity(FindingTwoActivity.class, intent).setup().get();
    }

    /** WifiModifyDialog titled with the network: the password is typed and confirmed. */
    private static void password(Dialog dialog, String network, String password) {
        assertEquals(network, ((TextView) dialog.findViewById(R.id.tv_wifi_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_wifi_pass)).setText(password);
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * The monitor's hotspot: a socket on loopback, where the app is pointed.
     * Completes with the phone's connection, on which the test speaks for the monitor. Robolectric
     * runs no services: the APconectService the phone binds to is made here, as the system would.
     */
    private CompletableFuture<Socket> monitorsHotspot() throws IOException {
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, APconectService.class),
                Robolectric.setupService(APconectService.class).onBind(null));
        // Port 0 lets the system pick a free port, and the backlog of one is enough for the single
        // phone connection.
        hotspot = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        System.setProperty("envmonitor.device.hotspot", "127.0.0.1:" + hotspot.getLocalPort());
        // The accept blocks until the phone connects, which happens only while the test thread
        // runs the main looper, so it waits on another thread.
        return CompletableFuture.supplyAsync(() -> {
            try {
                Socket phone = hotspot.accept();
                // A silent phone then fails a read after ten seconds instead of hanging the test.
                phone.setSoTimeout(10000);
                return phone;
            } catch (IOException e) {
                // The supplier cannot throw a checked exception, so the failure surfaces from
                // get().
                throw new IllegalStateException(e);
            }
        });
    }

    private static void say(Socket phone, String message) throws IOException {
        phone.getOutputStream().write(message.getBytes(StandardCharsets.UTF_8));
    }

    /** Reads what the phone still sends until it hangs up, as it does once it heard "connecting". */
    private static void hangUp(Socket phone) throws IOException {
        // Ends only when the phone closes its side; ten seconds of silence throw instead, because
        // of the socket timeout.
        while (phone.getInputStream().read() >= 0) {
            // the phone repeats the credentials until then
        }
        phone.close();
    }

    private static String upToBrace(InputStream in) throws IOException {
        StringBuilder text = new StringBuilder();
        int c;
        while ((c = in.read()) >= 0 && c != '}') {
            text.append((char) c);
        }
        // The brace that stopped the loop was consumed, so it is put back; at end of stream a
        // brace is added even though none was read.
        return text.append('}').toString();
    }
}
