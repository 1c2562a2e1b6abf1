/*
 * Stand-in for the Wear support library's watch-face service, under the one-letter name it was
 * shipped with. The Wear system that binds it is the host and is not rebuilt here.
 */
package android.support.wearable.watchface;

import android.service.wallpaper.WallpaperService;

public abstract class d extends WallpaperService {

    /** The engine that onCreateEngine hands to the host. */
    public abstract e a();
}
