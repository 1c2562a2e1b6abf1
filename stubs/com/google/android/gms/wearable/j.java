/*
 * Stand-in for the Wear data layer's data events, under the one-letter name it was shipped with.
 */
package com.google.android.gms.wearable;

public class j {
}
