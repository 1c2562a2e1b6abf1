/*
 * Two face styles; their declaration order fixes ordinals 0 and 1.
 */
package com.dratavex.leagueoflegendswear.model;

public enum FaceStyle {
    ANALOG, DIGITAL
}
