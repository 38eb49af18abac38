package com.symevia.environmentmonitor.utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

/**
 * Joins the phone to a Wi-Fi network through WifiManager: reads the cipher from a scan result's
 * capabilities, finds or builds the network's configuration and connects to it.
 */
public class WifiSupport {

    public enum WifiCipherType {
        WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS
    }

    /** E.g. "[WPA2-PSK-CCMP][ESS]" gives WPA, "[WEP][ESS]" WEP, "[ESS]" NOPASS. */
    public static WifiCipherType getWifiCipher(String capabilities) {
        // WEP is checked first, so a string naming both WEP and WPA counts as WEP; null
        // capabilities throws.
        if (capabilities.contains("WEP")) {
            return WifiCipherType.WIFICIPHER_WEP;
        } else if (capabilities.contains("PSK") || capabilities.contains("WPA") || capabilities.contains("SAE")) {
            return WifiCipherType.WIFICIPHER_WPA;
        }
        return WifiCipherType.WIFICIPHER_NOPASS;
    }

    /** The saved configuration of the network, or null. */
    public static WifiConfiguration isExsits(String ssid, Context context) {
        List<WifiConfiguration> configs = wifiManager(context).getConfiguredNetworks();
        // getConfiguredNetworks can return null, e.g. while Wi-Fi is off.
        if (configs == null) {
            return null;
        }
        for (WifiConfiguration config : configs) {
            // WifiConfiguration.SSID holds a text name in double quotes, so the plain name is
            // quoted before comparing.
            if (("\"" + ssid + "\"").equals(config.SSID)) {
                return config;
            }
        }
        return null;
    }

    public static WifiConfiguration createWifiConfig(String ssid, String password, WifiCipherType type) {
        WifiConfiguration config = new WifiConfiguration();
        // Quotes mark the SSID and keys as text rather than hex.
        config.SSID = "\"" + ssid + "\"";
        if (type == WifiCipherType.WIFICIPHER_WEP) {
            // Key slot 0 holds the key and is also the one used to transmit.
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (type == WifiCipherType.WIFICIPHER_WPA) {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else {
            // No key management means an open network.
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return config;
    }

    /**
     * Saves a new configuration (or gives a saved WPA one the password), then connects to it;
     * true when the switch started.
     */
    public static boolean addNetWork(WifiConfiguration config, String ssid, String password, Context context) {
        WifiManager wifiManager = wifiManager(context);
        int netId;
        // -1 marks a configuration not saved yet, e.g. one from createWifiConfig.
        if (config.networkId == -1) {
            netId = wifiManager.addNetwork(config);
        } else {
            // An empty password keeps the stored key; only WPA networks take a new one.
            if (!TextUtils.isEmpty(password) && config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
                config.preSharedKey = "\"" + password + "\"";
            }
            netId = wifiManager.updateNetwork(config);
        }
        // addNetwork and updateNetwork give -1 on failure; the true flag disables the other saved
        // networks so the phone switches to this one.
        boolean enabled = netId != -1 && wifiManager.enableNetwork(netId, true);
        Log.i("WifiSupport", "connect " + ssid + ": " + enabled);
        return enabled;
    }

    private static WifiManager wifiManager(Context context) {
        // The application context keeps the manager from holding an activity.
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
