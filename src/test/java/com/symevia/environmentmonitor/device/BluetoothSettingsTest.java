/*
 * Robolectric tests of the settings screen of a bound Bluetooth monitor, driven through a fake
 * BluetoothClient whose in-range devices are set per test. Each test binds the monitor with home()
 * and then opens its settings with openSettings, which clicks the card's settings button. The
 * tests then check the values shown and the frames written back. The shared BleMonitor records
 * every frame written to it in `written`, and last() reads the newest. The tests also cover the
 * eCat1000 frame layout, the firmware check, upgrade and reset commands, and the failure paths:
 * Bluetooth off, no device in range, and a frame that fails its CRC.
 */
package com.symevia.environmentmonitor.device;

import android.app.ActivityManager;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.inuker.bluetooth.library.BluetoothClient;
import com.symevia.environmentmonitor.AppTest;
import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.Screen;
import com.symevia.environmentmonitor.ui.BluetoothSetActivity;
import com.symevia.environmentmonitor.ui.MainActivity;
import com.symevia.environmentmonitor.utils.BluetoothDataUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings of a bound Bluetooth monitor (an eCat2000, 326-byte frames), opened from its card in
 * HomeFragment: BluetoothSetActivity reads the frame, shows it, writes changes back and checks the
 * firmware against the server.
 */
public class BluetoothSettingsTest extends AppTest {

    private static final String PHONE = "13800000046";
    private static final String MAC = "C8:93:46:AA:BB:CC";
    /**
     * Default device for openSettings(main) and the only one last() reads; its `written` list
     * fills as the screen sends frames.
     */
    private final BleMonitor monitor = BleMonitor.eCat2000(MAC);

    @After
    public void outOfRange() {
        // Calling setDevices with no arguments leaves nothing in range, so a monitor set by one
        // test is not found by the next.
        BluetoothClient.setDevices();
    }

    @Test
    public void theSettingsAreShownAndChangesAreWrittenToTheMonitor() {
        BluetoothSetActivity settings = openSettings(home());
        assertEquals("已连接", text(settings, R.id.tv_state));
        assertEquals(80, ((SeekBar) settings.findViewById(R.id.isb_day)).getProgress());
        assertEquals(20, ((SeekBar) settings.findViewById(R.id.isb_night)).getProgress());
        assertEquals("22:00", text(settings, R.id.tv_nightstart));
        assertEquals("06:00", text(settings, R.id.tv_nightend));
        assertEquals("76%", text(settings, R.id.tv_battery));
        assertEquals("V1", text(settings, R.id.tv_version));

        SeekBar day = settings.findViewById(R.id.isb_day);
        day.setProgress(50);
        // setProgress alone writes nothing. Calling the registered listener's onStopTrackingTouch
        // acts like releasing the thumb, and idling the main looper then runs the write.
        shadowOf(day).getOnSeekBarChangeListener().onStopTrackingTouch(day);
        shadowOf(Looper.getMainLooper()).idle();
        byte[] sent = last();
        // In the eCat2000 frame, byte 216 is the day level and byte 218 the night start hour. Here
        // 218 stays 22, so the write carries the unchanged fields from the frame that was read.
        assertEquals(50, sent[216]);
        assertEquals(22, sent[218]);
        assertTrue(BluetoothDataUtils.crc16NewCheck(sent));
        // The MAC sits as text in 21 bytes from offset 259, and trim() drops the padding after it.
        assertEquals(MAC, new String(sent, 259, 21).trim());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.tv_nightstart).performClick();
        // Item 23 of the hour list gives 23:00. Byte 218 becomes 23 while the day level stays 50,
        // so each write keeps earlier changes.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(23);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(23, last()[218]);
        assertEquals("23:00", text(settings, R.id.tv_nightstart));
        assertEquals(50, ((SeekBar) settings.findViewById(R.id.isb_day)).getProgress());

        settings.findViewById(R.id.ll_settingwifi).performClick();
        Dialog wifi = Screen.dialog();
        assertEquals("Home", ((TextView) wifi.findViewById(R.id.et_wifi_name)).getText().toString());
        ((EditText) wifi.findViewById(R.id.et_wifi_name)).setText("Office");
        ((EditText) wifi.findViewById(R.id.et_wifi_pass)).setText("office88");
        wifi.findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The SSID is at offset 9 and the password at 41. Byte 218 is still 23 after this write.
        assertEquals("Office", BleMonitor.text(last(), 9));
        assertEquals("office88", BleMonitor.text(last(), 41));
        assertEquals(23, last()[218]);
    }

    @Test
    public void anECat1000ShowsAndTakesItsOwnFrameWithoutFirmwareControls() {
        // This BleMonitor is not the shared field, so its frames are read from its own `written`
        // list, not through last().
        BleMonitor eCat1000 = BleMonitor.eCat1000(MAC);
        BluetoothSetActivity settings = openSettings(home(), eCat1000);
        assertEquals("64%", text(settings, R.id.tv_battery));
        assertEquals("V1", text(settings, R.id.tv_version));
        assertEquals(View.GONE, settings.findViewById(R.id.btnCheck).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.btnRest).getVisibility());

        settings.findViewById(R.id.switch24).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        byte[] sent = eCat1000.written.get(0);
        // The eCat1000 frame is 307 bytes, checked with crc16Check rather than crc16NewCheck, and
        // its MAC is at offset 240.
        assertEquals(307, sent.length);
        // Clicking switch24 sets byte 8 to 1 while day level 80 from the read frame is kept.
        assertEquals(1, sent[8]);
        assertEquals(80, sent[216]);
        assertTrue(BluetoothDataUtils.crc16Check(sent));
        assertEquals(MAC, new String(sent, 240, 21).trim());
        assertFalse(((Switch) settings.findViewById(R.id.switch24)).isChecked());
    }

    @Test
    public void aNewerFirmwareIsAnnouncedToTheMonitorAndItsUpgradeStarted() {
        BluetoothSetActivity settings = openSettings(home());
        View upgrade = settings.findViewById(R.id.btnVersion);
        settings.findViewById(R.id.btnCheck).performClick();
        // The check's answer is awaited with waitFor rather than one idle(). While the server's
        // version matches V1, nothing is written to the monitor.
        waitFor(() -> "已是最新版本!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, upgrade.getVisibility());
        assertTrue(monitor.written.isEmpty());

        server.hardwareVersion = "2";
        settings.findViewById(R.id.btnCheck).performClick();
        waitFor(() -> upgrade.getVisibility() == View.VISIBLE);
        assertEquals("发现新版本V2，点击升级", ((TextView) upgrade).getText().toString());
        // With server version "2", the check writes a frame carrying version 2 at offset 243 and
        // command word 0x1000000 at 255.
        assertEquals(2, BleMonitor.number(last(), 243));
        assertEquals(0x1000000, BleMonitor.number(last(), 255));
        assertTrue(BluetoothDataUtils.crc16NewCheck(last()));

        upgrade.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the upgrade button sends command 0x100; a confirmed reset later sends 0x10000.
        // All three frames pass crc16NewCheck.
        assertEquals(0x100, BleMonitor.number(last(), 255));
        assertTrue(BluetoothDataUtils.crc16NewCheck(last()));
        assertEquals("设备开始升级", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.btnRest).performClick();
        Screen.dialog().findViewById(R.id.determineBut).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0x10000, BleMonitor.number(last(), 255));
        assertTrue(BluetoothDataUtils.crc16NewCheck(last()));
        assertEquals("已恢复出厂设置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsEndWithTheirMessagesWhenTheMonitorCanNotBeUsed() {
        MainActivity main = home();
        BluetoothAdapter.getDefaultAdapter().disable();
        card(main).performClick();
        assertEquals("设备设置需要打开蓝牙权限!", ShadowToast.getTextOfLatestToast());
        // Clicking the card with Bluetooth off shows the message and also re-enables the adapter,
        // which the next case relies on.
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());

        // Nothing in range: the two 5 s scans end with a message.
        BluetoothClient.setDevices();
        card(main).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("附近未查询到设备,请重新...", ShadowToast.getTextOfLatestToast());
        // No settings screen starts when no device is found.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // In range, but its frame fails the CRC check: nothing is shown or written.
        monitor.damage();
        BluetoothSetActivity settings = openSettings(main);
        assertEquals("读取设备数据失败", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.btnCheck).performClick();
        settings.findViewById(R.id.switch24).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With an unreadable frame, neither the firmware check nor the 24-hour switch writes
        // anything, and the screen stays open.
        assertTrue(monitor.written.isEmpty());
        assertFalse(settings.isFinishing());
    }

    /** Signed in, with the monitor bound (by its code) and a reading of it as a Bluetooth model ("2"). */
    private MainActivity home() {
        Phone.bluetoothOn();
        // The reading's device code is "ENV" plus the lower-case MAC, with model "2". bindByCode
        // names the device 客厅, which openSettings checks on the opened screen.
        server.postReading("ENVc8:93:46:aa:bb:cc", "2", 0.02, 0.1, 12, 24, 45, 0.76, System.currentTimeMillis());
        return AddByCodeTest.bindByCode(signIn(PHONE, "secret6"), "客厅");
    }

    /** The settings button of the monitor's card. */
    private static View card(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.rvList);
        // Only one device is bound, so its card is child 0 of the list.
        return list.getChildAt(0).findViewById(R.id.bo_layout);
    }

    private BluetoothSetActivity openSettings(MainActivity main) {
        return openSettings(main, monitor);
    }

    /** The monitor in range; its card's settings button finds it and opens its settings. */
    private BluetoothSetActivity openSettings(MainActivity main, BleMonitor monitor) {
        BluetoothClient.setDevices(monitor);
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = main.getComponentName();
        List<ActivityManager.RunningTaskInfo> tasks = Collections.singletonList(top);
        // Before the click, the running-task list reports MainActivity as the top activity, as a
        // device would while the home screen is shown.
        shadowOf(main.getSystemService(ActivityManager.class)).setTasks(tasks);
        card(main).performClick();
        assertEquals("连接设备中,请稍后...", ShadowToast.getTextOfLatestToast());
        // The first idle lets the connection finish and start the settings screen. The second
        // idle, after next() builds that screen, lets it read and show the frame.
        shadowOf(Looper.getMainLooper()).idle();
        BluetoothSetActivity settings = next(BluetoothSetActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("客厅", text(settings, R.id.tv_devname));
        return settings;
    }

    private byte[] last() {
        // This only covers the shared monitor. If nothing has been written yet, get(-1) throws
        // IndexOutOfBoundsException.
        return monitor.written.get(monitor.written.size() - 1);
    }

    private static String text(BluetoothSetActivity settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }
}
