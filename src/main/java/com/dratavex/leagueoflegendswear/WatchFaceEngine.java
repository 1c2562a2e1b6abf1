/*
 * Runs one watch face against the shared BaseWatchFace service: insets, surface, ambient,
 * visibility and property callbacks update its fields and call its methods. While the face is
 * visible and not ambient, a fixed-rate task on a two-thread executor calls service.onTimeChanged;
 * refreshTicking starts and stops it. The first insets call sets shapeKnown, which gates later
 * redraws and layout. b(Bundle) fetches the config, which returns through DataEventListener to
 * applyConfig.
 */
package com.dratavex.leagueoflegendswear;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.wearable.watchface.WatchFaceStyle;
import android.view.SurfaceHolder;
import android.view.WindowInsets;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.p;
import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.r;
import com.google.android.gms.common.api.s;
import com.google.android.gms.wearable.m;
import com.google.android.gms.wearable.w;
import com.dratavex.leagueoflegendswear.model.ScreenShape;
import com.dratavex.leagueoflegendswear.data.DataLayerHelper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * This engine is passed to q's builder as r and as s, and to w.a.a and w.a.b as the listener.
 */
class WatchFaceEngine extends android.support.wearable.watchface.e implements r, s, com.google.android.gms.wearable.h {

    /**
     * Scheduled tick runs happen on these two threads, off the main thread.
     */
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(2);
    final BaseWatchFace service;
    p apiClient;
    /**
     * Null before the first scheduleTicks; cancelling leaves the cancelled future in place, so
     * isTicking also checks isCancelled.
     */
    private ScheduledFuture tickFuture;
    private final BroadcastReceiver timeReceiver;
    private final Runnable tickRunnable;

    WatchFaceEngine(final BaseWatchFace service) {
        super(service);

        this.service = service;
        timeReceiver = new TimeChangeReceiver(this, service);
        tickRunnable = new TickRunnable(this, service);
    }

    /**
     * Keys for which a(key) is false are skipped, and unknown keys are ignored. At most one redraw
     * is requested, and only if a known setting was applied. An empty map does nothing.
     */
    void applyConfig(m config) {
        boolean dirty = false;
        for (String key : config.b()) {
            if (config.a(key)) {
                // The |= does not short-circuit, so each remaining key is still applied after one
                // returns true. Example: WATCHTYPE and an unknown key give true and false, so
                // dirty ends true.
                dirty |= applySetting(key, config.c(key));
            }
        }

        if (dirty) {
            service.drawFrame();
        }
    }

    // Returns true when the key is a known setting and has been applied.
    private boolean applySetting(String key, String value) {
        switch (key) {
            case "WATCHTYPE":
                service.applyStyleName(value);
                return true;
            case "WALLPAPER":
                service.loadWallpaper(value);
                return true;
            default:
                return false;
        }
    }

    private void scheduleTicks() {
        // Cancelling first keeps at most one fixed-rate task alive; otherwise each call would add
        // another.
        cancelTicks();

        // Align the first tick with the next whole second.
        long initialDelay = TimeUnit.SECONDS.toMillis(1) - (System.currentTimeMillis() % TimeUnit.SECONDS.toMillis(1));
        // Example: at a time ending in 250 ms the delay is 750 ms; exactly on a second it is a
        // full 1000 ms, never 0. The period must be positive or scheduleAtFixedRate throws.
        tickFuture = executor.scheduleAtFixedRate(tickRunnable, initialDelay, service.getUpdateIntervalMillis(), TimeUnit.MILLISECONDS);
    }

    private void refreshTicking() {
        if (service.inAmbientMode || !isVisible()) {
            cancelTicks();
        } else {
            scheduleTicks();
        }
    }

    private void cancelTicks() {
        if (tickFuture != null) {
            // Passing true interrupts a tick that is running at that moment.
            tickFuture.cancel(true);
        }
    }

    private boolean isTicking() {
        return tickFuture != null && !tickFuture.isCancelled();
    }

    private void fetchDataItems() {
        DataLayerHelper.fetchConfigDataMap(apiClient, new DataEventListener(this));
    }

    @Override
    public void a() {
        super.a();

        // Redraw here only when the scheduled ticks are not running.
        if (service.shapeKnown && !isTicking()) {
            service.onTimeChanged();
        }
    }

    @Override
    public void a(int cardPeekMode) {
    }

    @Override
    public void a(Rect bounds) {
        super.a(bounds);

        service.setPeekCardBounds(bounds);
        service.onTimeChanged();
    }

    @Override
    public void a(Bundle properties) {
        super.a(properties);

        // Both flags fall back to false when the bundle lacks the key.
        service.lowBitMode = properties.getBoolean("low_bit_ambient", false);
        service.burnInMode = properties.getBoolean("burn_in_protection", false);
    }

    @Override
    public void a(ConnectionResult connectionResult) {
    }

    @Override
    public void a(com.google.android.gms.wearable.j dataEvents) {
    }

    @Override
    public void a(boolean ambient) {
        super.a(ambient);

        // Repeat calls with the same mode do nothing; the flag is stored before getWatchMode is
        // called.
        if (service.inAmbientMode != ambient) {
            service.inAmbientMode = ambient;
            service.handleModeChange(service.getWatchMode());
            // Changing between rendering in ambient mode and rendering in interactive mode; sync.
            service.onTimeChanged();
            // Possible that tick schedule needs to change.
            refreshTicking();
        }
    }

    @Override
    public void b(Bundle bundle) {
        w.a.a(apiClient, this);
        fetchDataItems();
    }

    @Override
    public void onApplyWindowInsets(WindowInsets insets) {
        super.onApplyWindowInsets(insets);

        service.screenShape = insets.isRound() ?
                ScreenShape.CIRCLE : ScreenShape.SQUARE;
        // createStyle may return null, in which case a(style) is skipped and the current style
        // stays.
        WatchFaceStyle style = service.createStyle();
        if (style != null) {
            a(style);
        }
        service.applyScreenShape(service.screenShape);
        // The first time the screen shape is known: draw and start ticking.
        if (!service.shapeKnown) {
            // In this class shapeKnown is only ever set, never cleared, so this block runs once per
            // engine.
            service.shapeKnown = true;
            service.onTimeChanged();
            // Possible that tick schedule needs to change.
            refreshTicking();
        }
    }

    @Override
    public void onCreate(SurfaceHolder holder) {
        super.onCreate(holder);

        // Only built here; apiClient.b() is called only in onVisibilityChanged.
        apiClient = new q(service)
                .a((r) this)
                .a((s) this)
                .a(w.l)
                .b();

        IntentFilter timeFilter = new IntentFilter();
        timeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        timeFilter.addAction(Intent.ACTION_DATE_CHANGED);
        timeFilter.addAction(Intent.ACTION_TIME_CHANGED);
        // Registered on each onCreate and unregistered in onDestroy; all three actions lead to
        // service.onTimeChanged.
        service.registerReceiver(timeReceiver, timeFilter);
    }

    @Override
    public void onDestroy() {
        // Ticks are cancelled before the executor shuts down; shutdown does not wait for a running
        // tick.
        service.unregisterReceiver(timeReceiver);
        cancelTicks();
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);

        // Example: going from 320x320 to 320x290 resets bounds to (0, 0, 320, 290); a call with an
        // unchanged size does nothing.
        if (service.bounds.width() != width || service.bounds.height() != height) {
            service.bounds.set(0, 0, width, height);
            if (service.shapeKnown) {
                // Re-apply the layout for the new surface size.
                service.applyScreenShape(service.screenShape);
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);

        // On becoming visible b() is called and a redraw follows; on becoming hidden the listener
        // removal and c() run only when apiClient exists and d() is true.
        if (visible) {
            apiClient.b();
            service.onTimeChanged();
        } else if (apiClient != null && apiClient.d()) {
            w.a.b(apiClient, this);
            apiClient.c();
        }
        refreshTicking();
    }
}
