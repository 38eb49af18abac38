// Stand-in for MXChip's JmdnsListener: receives the devices an mDNS search found.
package com.mxchip.jmdns;

import org.json.JSONArray;

/**
 * Called on the main looper each time a new device resolves, with every device found so far:
 * [{"deviceName": ..., "deviceMac": ..., "deviceIP": ..., "devicePort": ...}, ...].
 */
public interface JmdnsListener {
    void onJmdnsFind(JSONArray jsonArray);
}
