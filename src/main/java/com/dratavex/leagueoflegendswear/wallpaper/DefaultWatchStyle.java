package com.dratavex.leagueoflegendswear.wallpaper;

import com.dratavex.leagueoflegendswear.StringResources;

/**
 * The random choice. It has no image, so getDrawableResId returns 0.
 */
public class DefaultWatchStyle implements WallpaperEntry {

    @Override
    public int getNameResId() {
        return StringResources.random;
    }

    @Override
    public int getDrawableResId() {
        return 0;
    }

    @Override
    public boolean isUnavailable() {
        return true;
    }
}
