/*
 * Holds no members; being final, it cannot be subclassed.
 */
package com.dratavex.leagueoflegendswear;

public final class WatchFaceHelper {
}
