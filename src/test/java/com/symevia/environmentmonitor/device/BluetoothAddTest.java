/*
 * Runs Bluetooth set-up from choosing a monitor kind to binding, with BleMonitor objects given to
 * BluetoothClient.setDevices as the monitors in range and Phone switching Bluetooth, Wi-Fi and
 * location. The full path checks the frame written to the monitor and the binding on the server.
 * Other tests start DeviceThreeActivity or FindingThreeActivity directly, with the intents the
 * earlier screens would send. The main looper is moved by hand with idle and idleFor, so the
 * search's timeouts pass in virtual time and can be crossed exactly.
 */
package com.symevia.environmentmonitor.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.inuker.bluetooth.library.BluetoothClient;
import com.symevia.environmentmonitor.AppTest;
import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.Screen;
import com.symevia.environmentmonitor.server.BluetoothLinkService;
import com.symevia.environmentmonitor.ui.AddDeviceActivity;
import com.symevia.environmentmonitor.ui.DeviceThreeActivity;
import com.symevia.environmentmonitor.ui.FindingThreeActivity;
import com.symevia.environmentmonitor.ui.MainActivity;
import com.symevia.environmentmonitor.ui.SelectBluetoothWifiActivity;
import com.symevia.environmentmonitor.ui.SelectDeviceActivity;
import com.symevia.environmentmonitor.utils.BluetoothDataUtils;
import com.symevia.environmentmonitor.utils.ClientManager;
import com.symevia.environmentmonitor.utils.StringUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Guided set-up over Bluetooth: DeviceThreeActivity searches → SelectBluetoothWifiActivity →
 * FindingThreeActivity reads the monitor's frame and writes the router's credentials into it →
 * AddDeviceActivity binds it. The monitors are BleMonitor stand-ins in range of the phone.
 */
public class BluetoothAddTest extends AppTest {

    private static final String PHONE = "13800000036";
    private static final String MAC = "C8:93:46:AA:BB:CC";

    /**
     * Leaves no monitor in range once a test ends.
     */
    @After
    public void outOfRange() {
        BluetoothClient.setDevices();
    }

    @Test
    public void theMonitorIsFoundGetsTheRouterOverBluetoothAndIsBound() {
        BleMonitor monitor = BleMonitor.eCat1000(MAC);
        BluetoothClient.setDevices(monitor, BleMonitor.eCat2000("C8:93:46:11:22:33"));
        Phone.bluetoothOn();
        Phone.onWifi("Home");
        // Kind 3 is chosen through the Bluetooth path (true); SelectDeviceActivity is paused and
        // stopped as if covered by the next screen.
        Phone.chooseKind(signIn(PHONE, "secret6"), true, R.id.ll_device_3).pause().stop();

        // Monitor kind 3 is the eCat1000: the eCat2000 in range is not listed.
        Phone.location(true);
        DeviceThreeActivity three = next(DeviceThreeActivity.class);
        // Idling lets the search run with location on and fill the list before location is turned
        // off again.
        shadowOf(Looper.getMainLooper()).idle();
        Phone.location(false);
        RecyclerView nearby = three.findViewById(R.id.rv_device);
        // One string with no " | " separator: a single TextView holds the name and the last three
        // MAC bytes, and no eCat2000 row is listed.
        assertEquals("eCat1000AA:BB:CC", Screen.text(nearby));
        nearby.getChildAt(0).performClick();

        // The router the phone is on; its password is asked for at once.
        SelectBluetoothWifiActivity router = next(SelectBluetoothWifiActivity.class);
        // The dialog names the network Phone.onWifi joined and asks for its password before
        // go_next.
        assertEquals("Home", ((TextView) Screen.dialog().findViewById(R.id.tv_wifi_title)).getText().toString());
        ((EditText) Screen.dialog().findViewById(R.id.et_wifi_pass)).setText("pw123456");
        Screen.dialog().findViewById(R.id.tv_sure).performClick();
        router.findViewById(R.id.go_next).performClick();

        next(FindingThreeActivity.class);
        // Two seconds of virtual time let FindingThreeActivity connect, read the monitor's frame
        // and write its first frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The written frame holds the SSID at byte 9 and the password at byte 41, each read as 32
        // bytes and trimmed, and a CRC the app accepts.
        byte[] sent = monitor.written.get(0);
        assertEquals("Home", BleMonitor.text(sent, 9));
        assertEquals("pw123456", BleMonitor.text(sent, 41));
        assertTrue(BluetoothDataUtils.crc16Check(sent));
        // The frames in the log keep the password out, also as hex.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Each log message is searched for the password's bytes in the hex form byte2HexStr
            // gives.
            assertFalse(item.msg, item.msg.contains(StringUtil.byte2HexStr("pw123456".getBytes())));
        }

        AddDeviceActivity add = next(AddDeviceActivity.class);
        // AddDeviceActivity shows the MAC upper-case, while the server's id uses it lower-case
        // after ENV.
        assertEquals(MAC, ((TextView) add.findViewById(R.id.tv_mac)).getText().toString());
        ((EditText) add.findViewById(R.id.edt_name)).setText("卧室");
        add.findViewById(R.id.confirm_bind).performClick();
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Collections.singletonMap("ENVc8:93:46:aa:bb:cc", "卧室"), server.devicesOf(PHONE));
        next(MainActivity.class);
    }

    @Test
    public void withBluetoothOffItIsSwitchedOnAndTheChosenKindIsSearched() {
        // Bluetooth starts off and no one signs in: choosing kind 3 switches it on and starts the
        // search with deviceType "00".
        BluetoothAdapter.getDefaultAdapter().disable();
        ActivityController<SelectDeviceActivity> select = Robolectric.buildActivity(SelectDeviceActivity.class).setup();
        select.get().findViewById(R.id.ll_device_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        // Read from the shadow rather than with next, which would also build the search activity.
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeviceThreeActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("00", search.getStringExtra("deviceType"));
        select.pause().stop().destroy();
    }

    @Test
    public void aRefreshDropsTheListedMonitorsUntilTheyAreFoundAgain() throws Exception {
        BluetoothClient.setDevices(BleMonitor.eCat1000(MAC));
        Phone.bluetoothOn();
        Phone.location(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceThreeActivity.class).putExtra("deviceType", "00");
        DeviceThreeActivity three = Robolectric.buildActivity(DeviceThreeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView nearby = three.findViewById(R.id.rv_device);
        assertEquals("eCat1000AA:BB:CC", Screen.text(nearby));

        // The monitor is gone; the user pulls the list down and taps the row before the search ends.
        BluetoothClient.setDevices();
        SwipeRefreshLayout refresh = three.findViewById(R.id.refresh);
        // SwipeRefreshLayout keeps its listener in the private mListener; calling onRefresh on it
        // acts as a pull-down without a touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        Phone.location(false);
        // The old row still shows, but once the list is refreshed, tapping it starts no activity.
        nearby.getChildAt(0).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void findingEndsWithItsMessageWhenTheMonitorDoesNotAnswer() {
        Phone.bluetoothOn();
        // Gone before the connection: it fails at once.
        FindingThreeActivity gone = finding().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gone.isFinishing());
        assertEquals("连接设备失败，请重新...", ShadowToast.getTextOfLatestToast());

        // Connected, but its frame can't be read: its MAC is unverified, so it fails at once and gets no credentials.
        BleMonitor silent = BleMonitor.eCat1000(MAC);
        silent.answers = false;
        BluetoothClient.setDevices(silent);
        // Cleared so that the same failure toast from the first case can't pass this one.
        ShadowToast.reset();
        FindingThreeActivity unread = finding().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(unread.isFinishing());
        assertEquals("连接设备失败，请重新...", ShadowToast.getTextOfLatestToast());
        // An unread frame means no credentials are written.
        assertTrue(silent.written.isEmpty());

        // Its credentials can't be written: it isn't bound, and the search gives up after 20 s.
        BleMonitor refusing = BleMonitor.eCat1000(MAC);
        refusing.takesWrites = false;
        BluetoothClient.setDevices(refusing);
        // start is taken before the screen is built, so idling to start plus 19 s stops just short
        // of the 20 s limit, however long the set-up took.
        long start = SystemClock.elapsedRealtime();
        FindingThreeActivity timedOut = finding().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 19_000 - SystemClock.elapsedRealtime()));
        assertFalse(timedOut.isFinishing());
        // Two more seconds cross the limit: the failure toast shows, the screen finishes and
        // nothing is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(timedOut.isFinishing());
        assertEquals("添加设备失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void stopFindClosesTheRunningSearchAndDisconnectsTheMonitor() {
        Phone.bluetoothOn();
        BleMonitor refusing = BleMonitor.eCat1000(MAC);
        refusing.takesWrites = false;
        BluetoothClient.setDevices(refusing);
        List<Integer> states = new ArrayList<>();
        // Records each connection state change for MAC, in order, from the client the app gets
        // through ClientManager.
        ClientManager.getClient().registerConnectStatusListener(MAC, (mac, state) -> states.add(state));
        ActivityController<FindingThreeActivity> search = finding();
        // The failing write keeps the search going, and connected, for these three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Collections.singletonList(BluetoothProfile.STATE_CONNECTED), states);

        search.get().findViewById(R.id.stop_find).performClick();
        assertTrue(search.get().isFinishing());
        // Only after destroy and an idle is the disconnection expected in the list.
        search.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(BluetoothProfile.STATE_CONNECTED, BluetoothProfile.STATE_DISCONNECTED), states);
    }

    @Test
    public void theSystemCanStartTheBluetoothLinkService() {
        // Checks only that the service can be created and destroyed without throwing.
        Robolectric.buildService(BluetoothLinkService.class).create().destroy();
    }

    /** FindingThreeActivity as SelectBluetoothWifiActivity starts it for an eCat1000. */
    private static ActivityController<FindingThreeActivity> finding() {
        // The monitor's MAC, kind "00", SSID and password go in as extras; passworld is the key
        // used here for the password.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindingThreeActivity.class)
                .putExtra("mac", MAC).putExtra("deviceType", "00").putExtra("ssid", "Home")
                .putExtra("passworld", "pw123456");
        return Robolectric.buildActivity(FindingThreeActivity.class, intent).setup();
    }
}
