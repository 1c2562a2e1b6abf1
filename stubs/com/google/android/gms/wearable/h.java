/*
 * Stand-in for the Wear data layer's data listener, under the one-letter name it was shipped with.
 */
package com.google.android.gms.wearable;

public interface h {

    void a(j dataEvents);
}
