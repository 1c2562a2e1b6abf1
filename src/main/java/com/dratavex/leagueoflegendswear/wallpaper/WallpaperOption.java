/*
 * Fixes isUnavailable at false for every subclass, leaving only the two resource ids to supply.
 */
package com.dratavex.leagueoflegendswear.wallpaper;

/**
 * A wallpaper with an image of its own, so it is always available.
 */
public abstract class WallpaperOption implements WallpaperEntry {

    @Override
    public boolean isUnavailable() {
        return false;
    }
}
