// Stand-in for MXChip EasyLink's EasyLink: sends Wi-Fi credentials to a module waiting for them.
// The broadcast reaches only the EasyLinkDevice a test or run installs with setDevice(...).
package io.fogcloud.easylink.api;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import io.fogcloud.easylink.helper.EasyLinkCallBack;
import io.fogcloud.easylink.helper.EasyLinkParams;

/**
 * Starts and stops the credential broadcast; callbacks come on the main looper.
 */
public class EasyLink {
    private static EasyLinkDevice device;
    private final Context context;

    public EasyLink(Context context) {
        this.context = context;
    }

    /** Installs the module in range (null: none). */
    public static void setDevice(EasyLinkDevice inRange) {
        device = inRange;
    }

    /** SSID of the Wi-Fi the phone is on, without quotes. */
    public String getSSID() {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm.getConnectionInfo().getSSID().replace("\"", "");
    }

    public void startEasyLink(final EasyLinkParams params, final EasyLinkCallBack callback) {
        final EasyLinkDevice listening = device;
        Handler main = new Handler(Looper.getMainLooper());
        // Sends no packets and ignores runSecond and sleeptime; the library keeps broadcasting for
        // runSecond.
        main.post(() -> callback.onSuccess(0, "EasyLink started"));
        if (listening != null) {
            main.post(() -> listening.onEasyLink(params.ssid, params.password));
        }
    }

    public void stopEasyLink(final EasyLinkCallBack callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(0, "EasyLink stopped"));
    }
}
