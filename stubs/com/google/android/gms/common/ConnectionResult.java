/*
 * Stand-in for Play services' connection result, given to a client's failure listener. The
 * in-process data layer of these stand-ins never fails to connect.
 */
package com.google.android.gms.common;

public class ConnectionResult {
}
