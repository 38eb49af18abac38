// Stand-in for MXChip EasyLink: the device side of the EasyLink stand-in. A test or a run installs
// one with EasyLink.setDevice(...); with none, nobody hears the broadcast.
package io.fogcloud.easylink.api;

/**
 * A module waiting for Wi-Fi credentials. It may then join the network and announce itself over
 * mDNS (e.g. with org.jmdns JmDNS.registerService), which com.mxchip.jmdns.JmdnsAPI finds.
 */
public interface EasyLinkDevice {
    /** Called on the main looper with the credentials the phone broadcast. */
    void onEasyLink(String ssid, String password);
}
