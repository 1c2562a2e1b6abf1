package com.dratavex.leagueoflegendswear.wallpaper;

import com.dratavex.leagueoflegendswear.StringResources;

/**
 * The random choice. It has no image, so getImageRes returns 0.
 */
public class DefaultWatchStyle implements WallpaperEntry {

    @Override
    public int getTitleRes() {
        return StringResources.random;
    }

    @Override
    public int getImageRes() {
        return 0;
    }

    @Override
    public boolean isRandom() {
        return true;
    }
}
