/*
 * Receiver that WatchFaceEngine registers in onCreate for time zone, date and time changes, and
 * unregisters in onDestroy.
 */
package com.dratavex.leagueoflegendswear;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TimeChangeReceiver extends BroadcastReceiver {

    final BaseWatchFace service;
    final WatchFaceEngine engine;

    TimeChangeReceiver(WatchFaceEngine engine, BaseWatchFace service) {
        this.engine = engine;
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every matching broadcast, whatever its action, leads to the same onTimeChanged call.
        engine.service.onTimeChanged();
    }
}
