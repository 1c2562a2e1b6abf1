/*
 * Two screen shapes; their declaration order fixes ordinals 0 and 1.
 */
package com.dratavex.leagueoflegendswear.model;

public enum ScreenShape {
    CIRCLE, SQUARE
}
