// Stand-in for BluetoothKit's SearchResponse: the steps of a BLE scan, called on the main looper.
package com.inuker.bluetooth.library.search.response;

import com.inuker.bluetooth.library.search.SearchResult;

/**
 * Started, then each device found (once per round), then stopped; or canceled by a newer search.
 */
public interface SearchResponse {
    void onSearchStarted();

    void onDeviceFounded(SearchResult device);

    void onSearchStopped();

    void onSearchCanceled();
}
