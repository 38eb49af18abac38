// Stand-in for MXChip EasyLink's EasyLinkParams: the Wi-Fi credentials to broadcast and for how long.
package io.fogcloud.easylink.helper;

/**
 * runSecond is the broadcast length in ms, sleeptime the pause between packets in ms.
 */
public class EasyLinkParams {
    public String ssid;
    public String password;
    public int runSecond;
    public int sleeptime;
}
