package com.symevia.environmentmonitor.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.symevia.environmentmonitor.entity.RefreshModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the once-a-minute TIME_TICK and posts a sticky RefreshModel, on which the home screen
 * reloads its device data.
 */
public class TimeTickBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions that reach this receiver are ignored.
        if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
            // Sticky, so a subscriber that registers later still gets the latest RefreshModel.
            EventBus.getDefault().postSticky(new RefreshModel());
        }
    }
}
