/*
 * Keeps an ordered list that subclasses fill, as WallpaperList does in its constructor, and finds
 * an entry by resolving each entry's name string through a Context and comparing it with a given
 * name.
 */
package com.dratavex.leagueoflegendswear.wallpaper;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A wallpaper catalog, searched by the entries' name strings.
 */
public abstract class WallpaperProvider {

    /**
     * List order is search order, and subclasses may index into it directly.
     */
    protected final List<WallpaperEntry> entries = new ArrayList<>();

    /**
     * Returns the entry whose name string equals name, or null when none does.
     */
    public WallpaperEntry findEntry(Context context, String name) {
        // Scans in list order, so the first match wins if two names resolve alike; matching is
        // exact and case-sensitive, and a null name never matches.
        for (WallpaperEntry entry : entries) {
            if (context.getString(entry.getNameResId()).equals(name))
                return entry;
        }
        return null;
    }

    public abstract WallpaperEntry getDefaultEntry();
}
