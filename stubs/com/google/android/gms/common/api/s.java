/*
 * Stand-in for Play services' connection-failed listener, under the one-letter name it was shipped
 * with.
 */
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

public interface s {

    void a(ConnectionResult result);
}
