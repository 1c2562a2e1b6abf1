/*
 * Stand-in for the Wear support library's watch-face engine, under the one-letter name it was
 * shipped with. The host's callbacks (time tick, peek-card bounds, device properties, ambient
 * mode) do nothing here beyond what the subclass does. No Wear system attaches a window, so the
 * engine hands out the SurfaceHolder that the host gave onCreate, and reports the visibility that
 * the host last set.
 */
package android.support.wearable.watchface;

import android.graphics.Rect;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class e extends WallpaperService.Engine {

    private SurfaceHolder surfaceHolder;
    private boolean visible;
    private WatchFaceStyle style;

    public e(d service) {
        service.super();
    }

    /** Time tick, once a minute in ambient mode. */
    public void a() {
    }

    /** Bounds of the peeking card. */
    public void a(Rect bounds) {
    }

    /** Device properties such as low-bit ambient and burn-in protection. */
    public void a(Bundle properties) {
    }

    /** Ambient mode entered or left. */
    public void a(boolean inAmbientMode) {
    }

    /** Sets the watch face style that the system shows around the face. */
    public void a(WatchFaceStyle style) {
        // Only records the style, whereas the Wear library's engine also sends it on to the
        // watch-face system; nothing here reads it back.
        this.style = style;
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        this.surfaceHolder = surfaceHolder;
    }

    @Override
    public SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        this.visible = visible;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }
}
