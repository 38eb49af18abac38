package com.symevia.environmentmonitor.server;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Finds the phone's neighbours on the local /24 network through the kernel's ARP cache.
 */
public class ArpAllUitls {
    private static final String ARP_FILE = "/proc/net/arp";

    /** The phone's IPv4 address ("192.168.1.5"): the Wi-Fi one, else the first non-loopback one; "" if none. */
    public static String getIPAddressStr(Context context) throws IOException {
        // The application context is used, so no activity is held by the service lookup.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wm.getConnectionInfo().getIpAddress();
        if (ip != 0) {
            // The int holds the first octet in its low byte: 0x0501A8C0 gives 192.168.1.5. The &
            // 0xFF also drops sign bits that >> copies in, for example when the last octet is 200.
            return (ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip >> 16 & 0xFF) + "." + (ip >> 24 & 0xFF);
        }
        // The value 0 means Wi-Fi gave no address, so the first IPv4 address of an up,
        // non-loopback interface is used.
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (!ni.isUp() || ni.isLoopback()) continue;
            for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                if (address instanceof Inet4Address) return address.getHostAddress();
            }
        }
        return "";
    }

    /**
     * Sends one small UDP packet to every other host .1 to .254 of the phone's /24, so the kernel
     * resolves them and fills the ARP cache. Returns at once; nothing is awaited.
     */
    public static void initAreaIp(Context context) throws IOException {
        String localIp = getIPAddressStr(context);
        if (localIp.isEmpty()) return;
        String prefix = localIp.substring(0, localIp.lastIndexOf('.') + 1);
        byte[] probe = new byte[1];
        try (DatagramSocket socket = new DatagramSocket()) {
            // This covers .1 to .254, leaving out .0 and .255.
            for (int i = 1; i < 255; i++) {
                String ip = prefix + i;
                if (ip.equals(localIp)) continue;
                try {
                    // Any datagram to a host on the same subnet makes the kernel resolve it
                    // through ARP. The one-byte payload is never expected to be answered.
                    socket.send(new DatagramPacket(probe, probe.length, InetAddress.getByName(ip), 137));
                } catch (IOException unreachable) {
                    // a host that failed ARP before; go on with the others
                }
            }
        }
    }

    /**
     * The complete ARP entries of the phone's /24 other than itself, read from /proc/net/arp
     * ("IP address  HW type  Flags  HW address  Mask  Device").
     */
    public static List<ArpDeviceBean> getAllCacheMac(String localIp) throws IOException {
        String prefix = localIp.substring(0, localIp.lastIndexOf('.') + 1);
        List<ArpDeviceBean> devices = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(ARP_FILE))) {
            // The first line holds the column titles.
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                String[] f = line.trim().split("\\s+");
                // Flags 0x0 and an all-zero hardware address mark entries that never resolved.
                // Lines with fewer than four columns are skipped.
                if (f.length >= 4 && f[0].startsWith(prefix) && !f[0].equals(localIp)
                        && !"0x0".equals(f[2]) && !"00:00:00:00:00:00".equals(f[3])) {
                    devices.add(new ArpDeviceBean(f[0], f[3]));
                }
            }
        }
        return devices;
    }
}
