/*
 * Fixed-rate tick task scheduled by WatchFaceEngine.
 */
package com.dratavex.leagueoflegendswear;

class TickRunnable implements Runnable {

    final BaseWatchFace service;
    final WatchFaceEngine engine;

    TickRunnable(WatchFaceEngine engine, BaseWatchFace service) {
        this.engine = engine;
        this.service = service;
    }

    @Override
    public void run() {
        // Runs on a thread of the engine's executor pool, not the main thread.
        engine.service.onTimeChanged();
    }
}
