/*
 * Exercises the home tab of MainActivity after sign-in against the stub server: device rows by
 * monitor type, colours by reading level, reloads by pull and by the minute tick, batch binding of
 * devices saved in the local database, rename and delete, history, Bluetooth settings, weather and
 * sharing the screen. Devices are bound through a direct HTTP call that carries the app's stored
 * token, readings are posted straight to the stub server, and the list is refreshed by calling
 * SwipeRefreshLayout's listener. Permission prompts are answered by handing the request intent
 * back to the activity with receiveResult. Process-wide state, the EventBus registration and
 * sticky events and the fake Bluetooth devices, is reset after each test.
 */
package com.symevia.environmentmonitor.home;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amap.api.location.AMapLocation;
import com.inuker.bluetooth.library.BleDevice;
import com.inuker.bluetooth.library.BluetoothClient;
import com.symevia.environmentmonitor.AppTest;
import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.Screen;
import com.symevia.environmentmonitor.entity.Person;
import com.symevia.environmentmonitor.preferences.PreferenceDao;
import com.symevia.environmentmonitor.sqldb.DatabaseUtil;
import com.symevia.environmentmonitor.ui.BluetoothSetActivity;
import com.symevia.environmentmonitor.ui.HistoricalOtherActivity;
import com.symevia.environmentmonitor.ui.HistoricalSquareActivity;
import com.symevia.environmentmonitor.ui.MainActivity;
import com.symevia.environmentmonitor.ui.SelectDeviceActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: the user's devices and readings, device actions, weather, share, add a device. */
public class HomeTest extends AppTest {

    /**
     * Account every test signs in with.
     */
    private static final String PHONE = "13800000005";
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @After
    public void leave() {
        if (main != null) {
            // The fragment tagged "home" is registered with the process-wide EventBus;
            // unregistering keeps it from receiving the next test's events.
            EventBus.getDefault().unregister(main.getSupportFragmentManager().findFragmentByTag("home"));
        }
        // Sticky events are delivered to new subscribers on registration, so left over they would
        // reach the next test's fragment.
        EventBus.getDefault().removeAllStickyEvents();
        // Called with no arguments: the next scan finds no devices.
        BluetoothClient.setDevices();
    }

    private static String mac(int n) {
        // The digit follows a fixed 0, so n must be 0 to 9; mac(12) would give aa:bb:cc:dd:ee:012.
        return "aa:bb:cc:dd:ee:0" + n;
    }

    /** Binds devices 1, 2, ... with these names for the signed-in user, through the server's API with the app's token. */
    private void bind(String... names) throws Exception {
        // Three names give the macs of devices 1, 2 and 3 comma-joined, paired with the names by
        // position.
        StringBuilder macs = new StringBuilder();
        for (int i = 1; i <= names.length; i++) {
            macs.append(i > 1 ? "," : "").append(mac(i));
        }
        // Calls the server's batch-bind endpoint directly, so tests need not drive the add
        // screens.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "device/addUserMacBatch").openConnection();
        // setDoOutput makes HttpURLConnection send a POST.
        c.setDoOutput(true);
        // The token saved at sign-in under Authorization ties the binding to the signed-in user.
        c.setRequestProperty("Authorization", PreferenceDao.getInstans(app).getStringValue("Authorization"));
        try (OutputStream out = c.getOutputStream()) {
            // A form-encoded body of macs and names, each comma-joined and URL-encoded.
            out.write(("macs=" + URLEncoder.encode(macs.toString(), "UTF-8") + "&names="
                    + URLEncoder.encode(String.join(",", names), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response sends the request; any body without code 200 fails the test.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":200"));
    }

    /** Device n uploads a reading now, as the monitor of that type does. */
    private void read(int n, String type, double hcho, double tvoc, int pm25) {
        // Temperature 25, humidity 50 and battery 0.5 are fixed; the rows show them as 25, 50 and
        // 50.00%.
        server.postReading(StubServer.deviceIdOf(mac(n)), type, hcho, tvoc, pm25, 25, 50, 0.5, System.currentTimeMillis());
    }

    /** Pulls the list down (what the swipe gesture calls) and waits for the given number of device rows. */
    private void pull(int rows) throws Exception {
        // Lets earlier work on the screen finish before the refresh.
        settle(main);
        // The listener field is private; calling it is what the swipe gesture triggers, without
        // simulating touches.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.refresh))).onRefresh();
        RecyclerView list = main.findViewById(R.id.rvList);
        // View type 0 is the add-device placeholder, so the row count alone is not enough: the
        // first row must also be a device.
        waitFor(() -> list.getAdapter().getItemCount() == rows && list.getAdapter().getItemViewType(0) != 0);
    }

    /** Row n of the list, scrolled into view. */
    private RecyclerView.ViewHolder row(int n) {
        RecyclerView list = main.findViewById(R.id.rvList);
        // Scrolling first makes the list bind row n; idling lets the layout pass run, since a row
        // that is not laid out has no view holder.
        list.scrollToPosition(n);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(n);
    }

    private static String text(RecyclerView.ViewHolder row) {
        return Screen.text(row.itemView);
    }

    private int colour(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getCurrentTextColor();
    }

    private int colour(int res) {
        return app.getColor(res);
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the permission request the app made last: granted, or refused (the system may ask again). */
    private void answer(boolean grant) {
        // The app's permission request shows up as a started activity carrying the permission
        // names in the platform's extra.
        Intent request = started();
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        for (String permission : names) {
            if (grant) {
                shadowOf(app).grantPermissions(permission);
            } else {
                // A refusal with the rationale flag set is one the system may ask again.
                shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
            }
        }
        // The result goes back to main in the platform's request-permissions format, with one
        // result per name.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle();
    }

    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void listShowsEachDeviceByItsTypeWithReadingsAndColours() throws Exception {
        main = signIn(PHONE, "secret1");
        // With no bound devices the list holds one placeholder row of type 0.
        assertEquals(0, row(0).getItemViewType());
        assertEquals("添加设备", text(row(0)));

        // Types 1, 2 and 3 each get their own view type, checked row by row below.
        bind("客厅", "卧室", "书房");
        read(1, "1", 0.05, 0.6, 30);
        read(2, "2", 0.1, 0.2, 150);
        read(3, "3", 0.2, 0.2, 75);
        pull(3);
        // A pull shows a refreshing toast.
        assertEquals("刷新中,请稍后...", ShadowToast.getTextOfLatestToast());

        RecyclerView.ViewHolder square = row(0);
        assertEquals(1, square.getItemViewType());
        assertEquals("客厅 | 在线 | 电池电量: 50.00% | 甲醛 | 0.05 | mg/m³ | 甲醛 1小时均值 | 0.05 | mg/m³ | TVOC | 0.6 | mg/m³ | TVOC 8小时均值 | 0.6 | mg/m³ | 修改名称 | 删除设备 | 设备设置", text(square));
        // HCHO 0.05 is orange now, but green as the one-hour average (<= 0.05); TVOC 0.6 is red.
        assertEquals(colour(R.color.default_orange), colour(square.itemView, R.id.p1));
        assertEquals(colour(R.color.default_green), colour(square.itemView, R.id.p2));
        assertEquals(colour(R.color.default_red), colour(square.itemView, R.id.p3));
        // The online state is green.
        assertEquals(colour(R.color.default_green), colour(square.itemView, R.id.tv_devstate));

        RecyclerView.ViewHolder bluetooth = row(1);
        // A type 2 row shows no battery; PM2.5 leads and HCHO shows three decimals.
        assertEquals(2, bluetooth.getItemViewType());
        assertEquals("卧室 | 在线 | PM2.5 | 150 | μg/m³ | 甲醛 | 0.100 | mg/m³ | 甲醛 1小时均值 | 0.100 | mg/m³ | 温度 | 25 | ℃ | 湿度 | 50 | % | 修改名称 | 删除设备 | 设备设置", text(bluetooth));
        // PM2.5 150 is red while HCHO 0.100 is green.
        assertEquals(colour(R.color.default_red), colour(bluetooth.itemView, R.id.p1));
        assertEquals(colour(R.color.default_green), colour(bluetooth.itemView, R.id.p2));

        RecyclerView.ViewHolder other = row(2);
        assertEquals(3, other.getItemViewType());
        // Only part of the text is checked; the message argument shows the whole row if it fails.
        assertTrue(text(other), text(other).contains("PM2.5 | 75 | μg/m³ | 极少数异常敏感人群应注意。 | 甲醛 | 0.200 | mg/m³ | 温度 | 25 | ℃ | 湿度 | 50 | %"));
        // PM2.5 75 is orange, HCHO 0.200 red.
        assertEquals(colour(R.color.default_orange), colour(other.itemView, R.id.p1));
        assertEquals(colour(R.color.default_red), colour(other.itemView, R.id.p2));
    }

    @Test
    public void timeTickReloadsTheListWhileTheAppIsInFront() throws Exception {
        main = signIn(PHONE, "secret1");
        bind("客厅");
        read(1, "1", 0.03, 0.2, 30);
        // ACTION_TIME_TICK is the system's minute broadcast; receiving it reloads the list without
        // a pull.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        waitFor(() -> text(row(0)).startsWith("客厅 | 在线 | 电池电量: 50.00% | 甲醛 | 0.03"));
    }

    @Test
    public void closingOtherMainScreensKeepsTheTimeTickForTheOneLeft() throws Exception {
        main = signIn(PHONE, "secret1");
        // Two more main screens are built and destroyed; the tick must still reach the screen left
        // in front.
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<MainActivity> third = Robolectric.buildActivity(MainActivity.class).setup();
        second.pause().stop().destroy();
        third.pause().stop().destroy();
        bind("客厅");
        read(1, "1", 0.03, 0.2, 30);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        waitFor(() -> text(row(0)).startsWith("客厅 | 在线"));
    }

    @Test
    public void devicesOfTheLocalDatabaseAreBoundInOneBatchAndTheirRowsRemoved() {
        // Two devices saved on the phone before sign-in.
        DatabaseUtil db = new DatabaseUtil(app);
        for (int i = 1; i <= 2; i++) {
            Person p = new Person();
            p.setMacId(mac(i));
            p.setMacName("旧设备" + i);
            db.Insert(p);
        }
        main = signIn(PHONE, "secret1");
        RecyclerView list = main.findViewById(R.id.rvList);
        // The rows appear without a pull, once the batch is bound.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Both were bound to the user in one call, ids made of ENV and the mac.
        assertEquals("{ENVaa:bb:cc:dd:ee:02=旧设备2, ENVaa:bb:cc:dd:ee:01=旧设备1}", server.devicesOf(PHONE).toString());
        // The local rows are deleted once the server accepts the batch.
        assertTrue(db.queryAll().isEmpty());
    }

    @Test
    public void aRefusedBatchKeepsTheLocalRows() {
        Person p = new Person();
        // A mac the server refuses, so the batch fails.
        p.setMacId("not-a-mac");
        p.setMacName("旧设备");
        new DatabaseUtil(app).Insert(p);
        main = signIn(PHONE, "secret1");
        waitFor(() -> {
            // Each poll moves the clock 600 ms so delayed work can show the error dialog.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            return Screen.dialog() != null && Screen.describe(main).contains("设备MAC格式不正确");
        });
        // The refused row stays on the phone and nothing is bound.
        assertEquals(1, new DatabaseUtil(app).queryAll().size());
        assertTrue(server.devicesOf(PHONE).isEmpty());
    }

    @Test
    public void renameAndDeleteADeviceFromItsRow() throws Exception {
        main = signIn(PHONE, "secret1");
        bind("客厅", "卧室");
        pull(2);

        // The rename dialog opens filled with the current name.
        row(0).itemView.findViewById(R.id.modify_name).performClick();
        Dialog dialog = Screen.dialog();
        EditText name = dialog.findViewById(R.id.edt_name);
        assertEquals("客厅", name.getText().toString());
        name.setText("主卧");
        dialog.findViewById(R.id.determineBut).performClick();
        // Waits for the success toast; then both the row and the server hold the new name.
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(text(row(0)).startsWith("主卧"));
        assertEquals("主卧", server.devicesOf(PHONE).get(StubServer.deviceIdOf(mac(1))));

        row(0).itemView.findViewById(R.id.delete).performClick();
        // Deleting asks for confirmation; afterwards the former second device is row 0 and only it
        // stays bound.
        Screen.dialog().findViewById(R.id.determineBut).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(text(row(0)).startsWith("卧室"));
        assertEquals("[" + StubServer.deviceIdOf(mac(2)) + "]", server.devicesOf(PHONE).keySet().toString());
    }

    @Test
    public void aCardOpensTheHistoryOfItsType() throws Exception {
        main = signIn(PHONE, "secret1");
        bind("客厅", "书房");
        read(1, "1", 0.03, 0.2, 30);
        read(2, "3", 0.03, 0.2, 30);
        pull(2);

        // A type 1 card opens the square history with the device id and name as extras; a type 3
        // card opens the other history.
        row(0).itemView.findViewById(R.id.main).performClick();
        Intent square = started();
        assertEquals(HistoricalSquareActivity.class.getName(), square.getComponent().getClassName());
        assertEquals(StubServer.deviceIdOf(mac(1)), square.getStringExtra("id"));
        assertEquals("客厅", square.getStringExtra("name"));
        row(1).itemView.findViewById(R.id.main).performClick();
        assertEquals(HistoricalOtherActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void bluetoothSettingsOpenForTheDeviceFoundNearby() throws Exception {
        main = signIn(PHONE, "secret1");
        bind("卧室");
        read(1, "2", 0.03, 0.2, 30);
        pull(1);
        View settings = row(0).itemView.findViewById(R.id.bo_layout);
        // With Bluetooth off, the first click shows a toast and Bluetooth ends up switched on.
        settings.performClick();
        assertEquals("设备设置需要打开蓝牙权限!", ShadowToast.getTextOfLatestToast());
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());

        // The running-task list reports MainActivity on top; it is changed below to show the
        // settings screen on top.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // A dynamic proxy implements BleDevice, answering name, RSSI and device 1's mac in upper
        // case while the bound id uses lower case; every other method returns null.
        BluetoothClient.setDevices((BleDevice) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{BleDevice.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getName": return "EnvCat";
                        case "getMac": return mac(1).toUpperCase();
                        case "getRssi": return -50;
                        default: return null;
                    }
                }));

        settings.performClick();
        // A connecting toast, then the settings screen opens for device 1's id.
        assertEquals("连接设备中,请稍后...", ShadowToast.getTextOfLatestToast());
        idle();
        Intent intent = started();
        assertEquals(BluetoothSetActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(StubServer.deviceIdOf(mac(1)), intent.getStringExtra("mac"));
        // The second scan round finds the device again, now under the settings screen: no second one.
        task.topActivity = new ComponentName(app, BluetoothSetActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(started());

        // With no devices found, a click waits out the 11 s scan, shows a not-found toast and
        // starts nothing.
        BluetoothClient.setDevices();
        settings.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("附近未查询到设备,请重新...", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void theSavedCityShowsItsWeatherAtOnce() {
        // A saved city is used at once, without waiting for a location fix.
        PreferenceDao.getInstans(app).putStringValue("current_city", "北京");
        main = signIn(PHONE, "secret1");
        TextView pm25 = main.findViewById(R.id.tv_pm25);
        // The weather arrives asynchronously; the PM2.5 text filled in marks it done.
        waitFor(() -> "89".contentEquals(pm25.getText()));
        assertEquals("北京", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
        assertEquals("29℃", ((TextView) main.findViewById(R.id.tv_temperature)).getText().toString());
        assertEquals("132", ((TextView) main.findViewById(R.id.tv_pm10)).getText().toString());
        // PM2.5 89 and PM10 132 are orange, CO 1.1 green.
        assertEquals(colour(R.color.default_orange), pm25.getCurrentTextColor());
        assertEquals(colour(R.color.default_orange), colour(main.getWindow().getDecorView(), R.id.tv_pm10));
        assertEquals(colour(R.color.default_green), colour(main.getWindow().getDecorView(), R.id.tv_co));
        // The weather icon was created from R.drawable.w0 for the stub's answer.
        assertEquals(R.drawable.w0, shadowOf(((ImageView) main.findViewById(R.id.iv_weather))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void switchingTheCityAsksForLocationFirst() {
        main = signIn(PHONE, "secret1");
        View switchCity = main.findViewById(R.id.tv_switch_city);
        // Switching city asks for location; a refusal shows a failure toast and no list.
        switchCity.performClick();
        answer(false);
        assertEquals("权限申请失败!", ShadowToast.getTextOfLatestToast());

        switchCity.performClick();
        answer(true);
        // The city list is the first child of the dialog's content; position 2 is picked.
        ListView cities = (ListView) ((ViewGroup) Screen.dialog().findViewById(android.R.id.content)).getChildAt(0);
        cities.performItemClick(null, 2, 0);
        TextView temperature = main.findViewById(R.id.tv_temperature);
        waitFor(() -> "24℃".contentEquals(temperature.getText()));
        assertEquals("上海", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
        // The chosen city is saved under current_city for the next start.
        assertEquals("上海", PreferenceDao.getInstans(app).getStringValue("current_city"));
    }

    @Test
    public void aLocationFixSetsTheCityWhenNoneIsSaved() {
        // Location is granted before sign-in; the fix is then posted on EventBus in place of a
        // real one.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        main = signIn(PHONE, "secret1");
        AMapLocation fix = new AMapLocation("");
        // City 上海市 and province 上海 both end up as 上海 on screen and in the saved city.
        fix.setCity("上海市");
        fix.setProvince("上海");
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        EventBus.getDefault().post(fix);
        TextView temperature = main.findViewById(R.id.tv_temperature);
        waitFor(() -> "24℃".contentEquals(temperature.getText()));
        assertEquals("上海", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
        assertEquals("上海", PreferenceDao.getInstans(app).getStringValue("current_city"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachShareSendsTheHomeScreenAsItIsWithTheBannerToTheChooser() throws Exception {
        // External storage must be mounted for the picture file to be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        main = signIn(PHONE, "secret1");
        main.findViewById(R.id.iv_share).performClick();
        // The first share asks for storage; granting it shares straight away.
        answer(true);
        assertSharedPictureHoldsTheScreen();

        bind("客厅");
        pull(1);
        // The second share asks nothing, storage being granted, and must show the list with the
        // new row.
        main.findViewById(R.id.iv_share).performClick();
        assertSharedPictureHoldsTheScreen();
    }

    /** The chooser got the picture file, whose top is the screen as drawn now, below the status bar, over the banner. */
    private void assertSharedPictureHoldsTheScreen() {
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpg", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.symevia.environmentmonitor.fileprovider/external/tsy/ewm.png", image.toString());
        // The file the content URI points to, under tsy in external storage.
        Bitmap picture = BitmapFactory.decodeFile(new File(Environment.getExternalStorageDirectory(), "tsy/ewm.png").getPath());

        View decor = main.getWindow().getDecorView();
        // The decor view drawn now, to compare with the picture pixel for pixel.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        Rect frame = new Rect();
        // frame.top is where the visible window starts, below the status bar; the picture begins
        // there.
        decor.getWindowVisibleDisplayFrame(frame);
        int height = screen.getHeight() - frame.top;
        // The picture is taller than that part of the screen because the banner sits under it.
        assertTrue(picture.getHeight() > height);
        // The picture's top equals the screen from frame.top down.
        assertTrue(Bitmap.createBitmap(screen, 0, frame.top, screen.getWidth(), height)
                .sameAs(Bitmap.createBitmap(picture, 0, 0, screen.getWidth(), height)));
        int[] pixels = new int[screen.getWidth() * height];
        picture.getPixels(pixels, 0, screen.getWidth(), 0, 0, screen.getWidth(), height);
        // At least three distinct colours, so a blank or two-tone picture fails.
        assertTrue("a blank picture", Arrays.stream(pixels).distinct().count() > 2);
    }

    @Test
    public void addADeviceFromThePlaceholderRowOrThePlus() {
        main = signIn(PHONE, "secret1");
        // The placeholder row's button and the plus icon open the same choice dialog.
        row(0).itemView.findViewById(R.id.add_device_button).performClick();
        Screen.dialog().findViewById(R.id.tv_one).performClick();
        Intent guided = started();
        assertEquals(SelectDeviceActivity.class.getName(), guided.getComponent().getClassName());
        // Guided adding passes type 7 to SelectDeviceActivity, adding by code passes type 6.
        assertEquals(7, guided.getIntExtra("type", 0));

        main.findViewById(R.id.iv_add).performClick();
        Screen.dialog().findViewById(R.id.tv_two).performClick();
        assertEquals(6, started().getIntExtra("type", 0));
    }
}
