/*
 * Concrete watch face that hands BaseWatchFace one static WallpaperList as its provider, so every
 * instance returns the same wallpaper catalog.
 */
package com.dratavex.leagueoflegends.ryze;

import com.dratavex.leagueoflegends.ryze.wallpaper.WallpaperList;
import com.dratavex.leagueoflegendswear.BaseWatchFace;
import com.dratavex.leagueoflegendswear.wallpaper.WallpaperProvider;

public final class RyzeWatchFace extends BaseWatchFace {

    private static final WallpaperList wallpapers = new WallpaperList();

    @Override
    public final WallpaperProvider getWallpaperProvider() {
        return wallpapers;
    }
}
