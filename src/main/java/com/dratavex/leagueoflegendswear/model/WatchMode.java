/*
 * Display modes, which WatchFaceRulesTest maps from ambient plus the low-bit and burn-in
 * properties.
 */
package com.dratavex.leagueoflegendswear.model;

public enum WatchMode {
    INTERACTIVE, AMBIENT, LOW_BIT, BURN_IN, LOW_BIT_BURN_IN
}
