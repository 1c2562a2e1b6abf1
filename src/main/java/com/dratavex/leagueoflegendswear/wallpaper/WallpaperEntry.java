/*
 * Entries carry resource ids rather than loaded values, so a Context is needed to read a name, as
 * findEntry does.
 */
package com.dratavex.leagueoflegendswear.wallpaper;

/**
 * One choice of the wallpaper catalog: a name string and a drawable. An unavailable entry is
 * replaced by the catalog's default when it is loaded.
 */
public interface WallpaperEntry {

    int getNameResId();

    int getDrawableResId();

    boolean isUnavailable();
}
