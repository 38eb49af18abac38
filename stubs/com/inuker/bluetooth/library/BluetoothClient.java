// Stand-in for BluetoothKit's BluetoothClient: same calls, answered on the main looper by the
// BleDevice list a test or run installs with setDevices(...); with none, scans find nothing and
// connections fail. The adapter on/off state is the platform BluetoothAdapter's.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleMtuResponse;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * BLE client. Codes: 0 success, -1 failure. Each call answers asynchronously on the main looper.
 */
public class BluetoothClient {
    private static final List<BleDevice> devices = new ArrayList<>();

    private final Map<String, BleDevice> connected = new HashMap<>();
    private final Map<String, List<BleConnectStatusListener>> statusListeners = new HashMap<>();
    private final List<BluetoothStateListener> stateListeners = new ArrayList<>();
    private Object searchToken;
    private SearchResponse searchResponse;

    /**
     * The context is ignored here, whereas BluetoothKit's client uses it to set up its Bluetooth
     * service.
     */
    public BluetoothClient(Context context) {
    }

    /** Installs the devices in range (replacing earlier ones); no argument clears them. */
    public static synchronized void setDevices(BleDevice... inRange) {
        devices.clear();
        devices.addAll(Arrays.asList(inRange));
    }

    private static synchronized BleDevice find(String mac) {
        for (BleDevice d : devices) {
            if (d.getMac().equalsIgnoreCase(mac)) return d;
        }
        return null;
    }

    private static void post(long delayMs, Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    public boolean isBluetoothOpened() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Turns the adapter on; the state listeners hear of it as of the system's state broadcast. */
    public void openBluetooth() {
        if (isBluetoothOpened()) return;
        BluetoothAdapter.getDefaultAdapter().enable();
        // enable() only starts turning the adapter on, so the state read right after it is usually
        // still off; in BluetoothKit the listeners hear of the change once it completes.
        final boolean on = isBluetoothOpened();
        post(0, () -> {
            for (BluetoothStateListener l : new ArrayList<>(stateListeners)) l.onBluetoothStateChanged(on);
        });
    }

    /**
     * Scans request.getTimes() rounds of request.getDuration() ms; each round reports every
     * device in range. A new search cancels the one running.
     */
    public void search(SearchRequest request, final SearchResponse response) {
        final Object token = new Object();
        final SearchResponse previous = searchResponse;
        searchToken = token;
        searchResponse = response;
        final int duration = request.getDuration(), times = request.getTimes();
        post(0, () -> {
            if (previous != null) previous.onSearchCanceled();
            response.onSearchStarted();
        });
        for (int i = 0; i < times; i++) {
            post((long) i * duration, () -> {
                if (searchToken != token || !isBluetoothOpened()) return;
                List<BleDevice> inRange;
                synchronized (BluetoothClient.class) {
                    inRange = new ArrayList<>(devices);
                }
                for (BleDevice d : inRange) {
                    response.onDeviceFounded(new SearchResult(d.getName(), d.getMac(), d.getRssi()));
                }
            });
        }
        post((long) times * duration, () -> {
            if (searchToken != token) return;
            searchToken = null;
            searchResponse = null;
            response.onSearchStopped();
        });
    }

    public void connect(final String mac, BleConnectOptions options, final BleConnectResponse response) {
        // The options are ignored here, so no retry or timeout applies, unlike BluetoothKit's
        // connect.
        post(0, () -> {
            BleDevice d = isBluetoothOpened() ? find(mac) : null;
            if (d == null) {
                response.onResponse(-1, null);
                return;
            }
            connected.put(mac.toUpperCase(), d);
            notifyStatus(mac, BluetoothProfile.STATE_CONNECTED);
            response.onResponse(0, d.getProfile());
        });
    }

    public void disconnect(final String mac) {
        post(0, () -> {
            if (connected.remove(mac.toUpperCase()) != null) {
                notifyStatus(mac, BluetoothProfile.STATE_DISCONNECTED);
            }
        });
    }

    public void read(final String mac, final UUID service, final UUID character, final BleReadResponse response) {
        post(0, () -> {
            BleDevice d = connected.get(mac.toUpperCase());
            byte[] value = d == null ? null : d.onRead(service, character);
            response.onResponse(value == null ? -1 : 0, value == null ? null : value.clone());
        });
    }

    public void write(final String mac, final UUID service, final UUID character, byte[] value, final BleWriteResponse response) {
        final byte[] frame = value == null ? null : value.clone();
        post(0, () -> {
            BleDevice d = connected.get(mac.toUpperCase());
            if (d == null || frame == null) {
                response.onResponse(-1);
                return;
            }
            response.onResponse(d.onWrite(service, character, frame) ? 0 : -1);
        });
    }

    public void requestMtu(final String mac, final int mtu, final BleMtuResponse response) {
        post(0, () -> {
            boolean ok = connected.containsKey(mac.toUpperCase());
            // Any requested MTU is granted exactly as asked, whereas a real link reports the MTU
            // the peer agreed to.
            response.onResponse(ok ? 0 : -1, ok ? mtu : null);
        });
    }

    private void notifyStatus(String mac, int status) {
        List<BleConnectStatusListener> ls = statusListeners.get(mac.toUpperCase());
        if (ls == null) return;
        for (BleConnectStatusListener l : new ArrayList<>(ls)) l.onConnectStatusChanged(mac, status);
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        statusListeners.computeIfAbsent(mac.toUpperCase(), k -> new ArrayList<>()).add(listener);
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> ls = statusListeners.get(mac.toUpperCase());
        if (ls != null) ls.remove(listener);
    }

    public void registerBluetoothStateListener(BluetoothStateListener listener) {
        stateListeners.add(listener);
    }

    public void unregisterBluetoothStateListener(BluetoothStateListener listener) {
        stateListeners.remove(listener);
    }
}
