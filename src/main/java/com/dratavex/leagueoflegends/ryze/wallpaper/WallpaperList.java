/*
 * Builds the Ryze catalog in a fixed order, the random choice at index 0 and Wallpaper1Option to
 * Wallpaper11Option at indices 1 to 11, and draws a fresh default on every call to
 * getDefaultEntry.
 */
package com.dratavex.leagueoflegends.ryze.wallpaper;

import com.dratavex.leagueoflegendswear.wallpaper.DefaultWatchStyle;
import com.dratavex.leagueoflegendswear.wallpaper.WallpaperEntry;
import com.dratavex.leagueoflegendswear.wallpaper.WallpaperProvider;

import java.util.Random;

/**
 * The random choice and the eleven wallpapers. The default is one of the eleven, picked at random.
 */
public class WallpaperList extends WallpaperProvider {

    /**
     * One unseeded generator per list, so the default can differ between calls and between runs.
     */
    private final Random random = new Random();

    public WallpaperList() {
        entries.add(new DefaultWatchStyle());
        entries.add(new Wallpaper1Option(this));
        entries.add(new Wallpaper2Option(this));
        entries.add(new Wallpaper3Option(this));
        entries.add(new Wallpaper4Option(this));
        entries.add(new Wallpaper5Option(this));
        entries.add(new Wallpaper6Option(this));
        entries.add(new Wallpaper7Option(this));
        entries.add(new Wallpaper8Option(this));
        entries.add(new Wallpaper9Option(this));
        entries.add(new Wallpaper10Option(this));
        entries.add(new Wallpaper11Option(this));
    }

    @Override
    public WallpaperEntry getDefaultEntry() {
        // For twelve entries nextInt(11) yields 0 to 10, and the added 1 shifts that to 1 to 11,
        // so index 0 is never returned; with a single entry nextInt(0) would throw
        // IllegalArgumentException.
        return entries.get(1 + random.nextInt(entries.size() - 1));
    }
}
