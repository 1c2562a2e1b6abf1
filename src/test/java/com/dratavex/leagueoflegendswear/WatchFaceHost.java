/*
 * Stands in for the system around the watch face in Robolectric tests: start builds the service,
 * creates its engine and attaches Screen, and launch then adds insets and visibility. The other
 * helpers pass their arguments straight to the engine. Every drawing ends in Screen's bitmap and
 * raises its posted count, which lets tests wait for new frames with awaitFrames and copy the
 * latest with frame. The main looper is paused, so work posted there only runs when settle is
 * called. Each host must end with stop, which does nothing on a second call.
 */
package com.dratavex.leagueoflegendswear;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowInsets;

import com.dratavex.leagueoflegends.ryze.RyzeWatchFace;
import com.dratavex.leagueoflegendswear.data.DataLayerHelper;
import com.google.android.gms.common.api.q;
import com.google.android.gms.wearable.m;
import com.google.android.gms.wearable.w;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Does the Wear system's part for RyzeWatchFace and no more: binds the service, hands its engine a
 * surface that draws into a bitmap, insets, visibility, ambient mode, device properties and time
 * ticks, and can play the phone by storing a config first. Run on its own, it writes one frame:
 * mvn -B test -Dtest=WatchFaceHost -Dwallpaper="Wallpaper 3" -Dstyle=Analog
 * (also -Dshape=square, -Dambient=true, -Dlowbit=true, -Dburnin=true).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchFaceHost {

    /**
     * Side of the square surface in pixels; the tests' pixel coordinates, such as centre 160 and
     * row 188, assume it.
     */
    static final int SIZE = 320;

    /**
     * Both are set by start; engine goes back to null in stop, which is how a repeated stop is
     * detected.
     */
    BaseWatchFace service;
    WatchFaceEngine engine;
    /**
     * One surface per host, kept across start and stop, so posted keeps counting up.
     */
    final Screen screen = new Screen();

    /** The phone's part: stores a config with the keys that are not null. */
    static void putConfig(String wallpaper, String style) {
        m config = new m();
        // Keys given as null are left out of the stored config, not stored empty.
        if (wallpaper != null)
            config.a("WALLPAPER", wallpaper);
        if (style != null)
            config.a("WATCHTYPE", style);
        // A new client is built for every call; tests store the config before launch, or while the
        // face is hidden.
        DataLayerHelper.putConfigDataMap(new q(RuntimeEnvironment.getApplication()).a(w.l).b(), config);
    }

    /** Binds the service, takes its engine and gives it a surface. */
    void start() {
        // The palette is made on the calling thread; its result still comes through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Building through Robolectric runs the service's onCreate before the engine is asked for.
        service = Robolectric.buildService(RyzeWatchFace.class).create().get();
        // Throws ClassCastException if the service's engine is not a WatchFaceEngine.
        engine = (WatchFaceEngine) service.onCreateEngine();
        // onCreate comes before onSurfaceChanged, and the reported size matches Screen's initial
        // bitmap.
        engine.onCreate(screen);
        engine.onSurfaceChanged(screen, PixelFormat.RGBA_8888, SIZE, SIZE);
    }

    /** Starts, lays out and shows the watch face, as the system does when it is picked. */
    void launch(boolean round) {
        start();
        // Insets go before visibility; the insets call alone already posts a frame.
        insets(round);
        visible(true);
    }

    void insets(boolean round) {
        engine.onApplyWindowInsets(new WindowInsets.Builder().setRound(round).build());
    }

    void visible(boolean visible) {
        engine.onVisibilityChanged(visible);
        // Visibility is the only helper that settles afterwards, so posted work such as the
        // palette has arrived before the next frame is read.
        settle();
    }

    void properties(boolean lowBit, boolean burnIn) {
        Bundle properties = new Bundle();
        // Both keys are always put, so false is sent explicitly rather than left absent.
        properties.putBoolean("low_bit_ambient", lowBit);
        properties.putBoolean("burn_in_protection", burnIn);
        engine.a(properties);
    }

    void ambient(boolean ambient) {
        // Does not settle; anything the engine posts to the main looper waits for settle.
        engine.a(ambient);
    }

    void peekCard(Rect bounds) {
        engine.a(bounds);
    }

    /** The time tick that the system sends once a minute in ambient mode. */
    void timeTick() {
        engine.a();
    }

    /** Lets what is posted to the main thread, such as the palette, arrive. */
    void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Resizes the surface, as the system does when the screen's size changes. */
    void resize(int size) {
        // The bitmap is swapped first, so the following onSurfaceChanged draws into one of the new
        // size; the old frame is discarded.
        screen.setFixedSize(size, size);
        engine.onSurfaceChanged(screen, PixelFormat.RGBA_8888, size, size);
    }

    /** Hides the watch face and destroys its engine, once. */
    void stop() {
        if (engine == null)
            return;
        // Hidden before destroyed, the order the system uses.
        engine.onVisibilityChanged(false);
        engine.onDestroy();
        engine = null;
    }

    /** A copy of the last frame posted. */
    Bitmap frame() {
        // Holding the lock waits out any drawer still holding the canvas; the copy stays fixed
        // while later frames are drawn.
        screen.lock.lock();
        try {
            return screen.bitmap.copy(Bitmap.Config.ARGB_8888, false);
        } finally {
            screen.lock.unlock();
        }
    }

    /** Waits until count more frames are posted, then returns the last one. */
    Bitmap awaitFrames(int count) throws InterruptedException {
        // Example: with posted at 7 and count 2 it waits for 9, polling every 10 ms; after about 5
        // s it returns the latest frame without failing.
        int target = screen.posted + count;
        for (int waited = 0; screen.posted < target && waited < 5000; waited += 10)
            Thread.sleep(10);
        return frame();
    }

    @Test
    public void run() throws IOException {
        // With neither property set nothing is stored, and the face starts from whatever config is
        // already there.
        String wallpaper = System.getProperty("wallpaper");
        String style = System.getProperty("style");
        if (wallpaper != null || style != null)
            putConfig(wallpaper, style);

        // The screen is round unless the property is exactly "square".
        launch(!"square".equals(System.getProperty("shape")));
        // Boolean.getBoolean is true only for a property equal to "true", ignoring case; the
        // properties are sent only when one of the flags is set.
        if (Boolean.getBoolean("lowbit") || Boolean.getBoolean("burnin"))
            properties(Boolean.getBoolean("lowbit"), Boolean.getBoolean("burnin"));
        if (Boolean.getBoolean("ambient"))
            ambient(true);
        settle();
        // One more time event, after the looper has settled, just before the frame is saved.
        service.onTimeChanged();

        // Resolved against the working directory and overwritten on each run.
        File file = new File("target/watchface.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            frame().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Watch face frame written to " + file);
        stop();
    }

    /**
     * A surface that draws into a bitmap; a canvas is held by one drawer at a time, and, as on a
     * real surface, locking it again before the post gives no canvas.
     */
    static final class Screen implements SurfaceHolder {

        /**
         * Reentrant, so lockCanvas can see a second lock by the same thread through its hold
         * count.
         */
        final ReentrantLock lock = new ReentrantLock();
        /**
         * Replaced by setFixedSize; readers must take lock to see a consistent bitmap.
         */
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        /**
         * Volatile, so a polling thread sees the count raised by whichever thread posts.
         */
        volatile int posted;

        @Override
        public Canvas lockCanvas() {
            lock.lock();
            // A hold count of 1 is a first lock; a nested lock by the same thread reaches 2, is
            // undone at once and yields null, while another thread blocks until the canvas is
            // posted.
            if (lock.getHoldCount() == 1)
                return new Canvas(bitmap);
            lock.unlock();
            return null;
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return lockCanvas();
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            // Raised while the lock is still held, so two posts cannot race on the increment; the
            // canvas argument is not used.
            posted++;
            lock.unlock();
        }

        @Override
        public Rect getSurfaceFrame() {
            // Follows the current bitmap, so after resize it reports the new size.
            return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }

        @Override
        public void setFixedSize(int width, int height) {
            // Locked so the bitmap is never swapped under a drawer still holding the old one.
            lock.lock();
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            lock.unlock();
        }

        @Override
        public void addCallback(Callback callback) {
        }

        @Override
        public void removeCallback(Callback callback) {
        }

        @Override
        public boolean isCreating() {
            return false;
        }

        @Override
        public void setType(int type) {
        }

        @Override
        public void setSizeFromLayout() {
        }

        @Override
        public void setFormat(int format) {
        }

        @Override
        public void setKeepScreenOn(boolean screenOn) {
        }

        @Override
        public Surface getSurface() {
            return null;
        }
    }
}
