/*
 * Binds devices by typing a name and a code into the dialog SelectDeviceActivity shows for a kind,
 * reached from a signed-in MainActivity through Phone.chooseKind. Each kind's code length is
 * checked locally with toasts; an accepted code is bound on the server and read back through
 * devicesOf.
 */
package com.symevia.environmentmonitor.device;

import android.app.Dialog;
import android.widget.EditText;

import com.symevia.environmentmonitor.AppTest;
import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.Screen;
import com.symevia.environmentmonitor.ui.MainActivity;
import com.symevia.environmentmonitor.ui.SelectDeviceActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Adding a device by its code: HomeFragment's add menu → SelectDeviceActivity (type 6) → ManualDialog. */
public class AddByCodeTest extends AppTest {

    static final String PHONE = "13800000006";

    @Test
    public void shortCodeBindsTheDeviceAndMainShowsIt() {
        bindByCode(signIn(PHONE, "secret6"), "客厅");
        // One device is expected: id ENV plus the lower-case MAC, named as typed.
        assertEquals(Collections.singletonMap("ENVc8:93:46:aa:bb:cc", "客厅"), server.devicesOf(PHONE));
    }

    @Test
    public void eachKindTakesCodesOfItsOwnLength() {
        ActivityController<SelectDeviceActivity> select = Phone.chooseKind(signIn(PHONE, "secret6"), false,
                R.id.ll_device_2);
        Dialog shortCode = Screen.dialog();
        // Kind 2 refuses five characters and an empty field with different toasts, and keeps the
        // dialog open for another try.
        enter(shortCode, "客厅", "aabbc");
        assertEquals("请输入正确的设备号", ShadowToast.getTextOfLatestToast());
        enter(shortCode, "客厅", "");
        assertEquals("请输入设备号", ShadowToast.getTextOfLatestToast());
        shortCode.findViewById(R.id.cancel_text).performClick();

        // Bluetooth monitors (3 and 4) take 14 characters: a 12-character MAC is refused, 14 are bound.
        select.get().findViewById(R.id.ll_device_4).performClick();
        enter(Screen.dialog(), "卧室", "c89346aabbcc");
        assertEquals("请输入正确的设备号", ShadowToast.getTextOfLatestToast());
        // A refused code binds nothing on the server.
        assertTrue(server.devicesOf(PHONE).isEmpty());
        enter(Screen.dialog(), "卧室", "01c89346aabbcc");
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // The 14 characters are bound under the id deviceIdOf gives for them written as seven
        // colon-separated byte pairs.
        assertEquals(Collections.singleton(StubServer.deviceIdOf("01:c8:93:46:aa:bb:cc")), server.devicesOf(PHONE).keySet());
        select.pause().stop().destroy();
    }

    /** Binds the monitor C8:93:46:AA:BB:CC by its short code "aabbcc"; the MainActivity that then shows it. */
    static MainActivity bindByCode(MainActivity main, String name) {
        ActivityController<SelectDeviceActivity> select = Phone.chooseKind(main, false, R.id.ll_device_1);
        enter(Screen.dialog(), name, "aabbcc");
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // SelectDeviceActivity is ended before next, which then returns the MainActivity started
        // after binding; the wait is for the name on its screen.
        select.pause().stop().destroy();
        MainActivity shown = next(MainActivity.class);
        waitFor(() -> Screen.text(shown.getWindow().getDecorView()).contains(name));
        return shown;
    }

    /**
     * Fills both fields and confirms; when the code is refused the dialog stays open for the next
     * entry.
     */
    private static void enter(Dialog dialog, String name, String code) {
        ((EditText) dialog.findViewById(R.id.mac_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.mac_id)).setText(code);
        dialog.findViewById(R.id.confirm_text).performClick();
    }
}
