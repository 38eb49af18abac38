// Stand-in for BluetoothKit's SearchResult: one device a scan saw.
package com.inuker.bluetooth.library.search;

/**
 * Name, address and signal strength of a scanned device; equal when the addresses are.
 */
public class SearchResult {
    private final String name;
    private final String address;
    private final int rssi;

    public SearchResult(String name, String address, int rssi) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getRssi() {
        return rssi;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SearchResult && address.equalsIgnoreCase(((SearchResult) o).address);
    }

    @Override
    public int hashCode() {
        return address.toUpperCase().hashCode();
    }
}
