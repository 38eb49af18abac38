// Stand-in for MXChip's JmdnsAPI: an mDNS (Bonjour) search for devices of one service type,
// handed on to org.jmdns. It finds what really announces itself on the local network, or only on
// this machine when the system property "envmonitor.mdns.address" names a local address (tests:
// 127.0.0.1, so that nothing leaves the machine).
package com.mxchip.jmdns;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;

/**
 * Searches on the address in the system property ADDRESS_PROPERTY, else on the first
 * multicast-capable IPv4 address of the phone. A service is reported once
 * its TXT record has arrived: TXT "MAC" becomes deviceMac; instance name, address and port become
 * deviceName, deviceIP and devicePort.
 */
public class JmdnsAPI {
    private static final String TAG = "JmdnsAPI";
    public static final String ADDRESS_PROPERTY = "envmonitor.mdns.address";
    private final WifiManager.MulticastLock lock;
    private JmDNS jmdns;
    private boolean running;

    public JmdnsAPI(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        lock = wm.createMulticastLock(TAG);
    }

    /** Starts the search for type, e.g. "_easylink_config._tcp.local.". */
    public synchronized void startMdnsService(final String type, final JmdnsListener listener) {
        running = true;
        lock.acquire();
        new Thread(() -> {
            try {
                JmDNS dns = JmDNS.create(localAddress());
                synchronized (this) {
                    if (!running) {
                        dns.close();
                        return;
                    }
                    jmdns = dns;
                }
                dns.addServiceListener(type, new Finder(listener));
            } catch (IOException e) {
                Log.e(TAG, "mDNS start failed", e);
            }
        }).start();
    }

    /** Stops the search; no report follows. */
    public synchronized void stopMdnsService() {
        running = false;
        if (lock.isHeld()) lock.release();
        final JmDNS dns = jmdns;
        jmdns = null;
        if (dns != null) {
            new Thread(() -> {
                try {
                    dns.close();
                } catch (IOException ignored) {
                }
            }).start();
        }
    }

    private synchronized boolean isRunning() {
        return running;
    }

    private static InetAddress localAddress() throws IOException {
        String given = System.getProperty(ADDRESS_PROPERTY);
        if (given != null) return InetAddress.getByName(given);
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (!ni.isUp() || ni.isLoopback() || !ni.supportsMulticast()) continue;
            for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                if (a instanceof Inet4Address) return a;
            }
        }
        return null;
    }

    private class Finder implements ServiceListener {
        private final JmdnsListener listener;
        private final Map<String, JSONObject> found = new LinkedHashMap<>();

        Finder(JmdnsListener listener) {
            this.listener = listener;
        }

        @Override
        public void serviceAdded(ServiceEvent event) {
            event.getDNS().requestServiceInfo(event.getType(), event.getName());
        }

        @Override
        public void serviceRemoved(ServiceEvent event) {
        }

        @Override
        public void serviceResolved(ServiceEvent event) {
            ServiceInfo info = event.getInfo();
            final JSONArray devices;
            synchronized (found) {
                // The first answers may come before the TXT record; wait for it.
                if (found.containsKey(info.getQualifiedName()) || !info.getPropertyNames().hasMoreElements()) return;
                JSONObject device = new JSONObject();
                try {
                    device.put("deviceName", info.getName());
                    device.put("deviceMac", info.getPropertyString("MAC"));
                    String[] hosts = info.getHostAddresses();
                    device.put("deviceIP", hosts.length > 0 ? hosts[0] : "");
                    device.put("devicePort", info.getPort());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                found.put(info.getQualifiedName(), device);
                devices = new JSONArray(found.values());
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                if (isRunning()) listener.onJmdnsFind(devices);
            });
        }
    }
}
