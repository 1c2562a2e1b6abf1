/*
 * Wallpaper option pairing the wallpaper_10_name label with the ryze_splash_tile_9 drawable; its
 * name number runs one above the tile number. It keeps the WallpaperList given to its constructor.
 */
package com.dratavex.leagueoflegends.ryze.wallpaper;

import com.dratavex.leagueoflegends.ryze.R;
import com.dratavex.leagueoflegendswear.wallpaper.WallpaperOption;

class Wallpaper10Option extends WallpaperOption {

    final WallpaperList catalog;

    Wallpaper10Option(WallpaperList catalog) {
        this.catalog = catalog;
    }

    @Override
    public int getNameResId() {
        return R.string.wallpaper_10_name;
    }

    @Override
    public int getDrawableResId() {
        return R.drawable.ryze_splash_tile_9;
    }

}
