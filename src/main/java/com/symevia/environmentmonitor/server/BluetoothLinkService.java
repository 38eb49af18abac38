package com.symevia.environmentmonitor.server;

import android.app.IntentService;
import android.content.Intent;

/**
 * IntentService runs each delivered Intent on its one worker thread, one at a time, in order of
 * arrival.
 */
public class BluetoothLinkService extends IntentService {

    /**
     * Creates an IntentService.  Invoked by your subclass's constructor.
     *
     * @param name Used to name the worker thread, important only for debugging.
     */
    public BluetoothLinkService(String name) {
        super(name);
    }

    /**
     * The constructor the system uses to start the service.
     */
    public BluetoothLinkService() {
        this("BluetoothLinkService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }
}
