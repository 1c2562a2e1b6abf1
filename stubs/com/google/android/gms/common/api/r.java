/*
 * Stand-in for Play services' connection callbacks, under the one-letter name it was shipped with.
 */
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface r {

    /** The client is connected. */
    void b(Bundle connectionHint);

    /** The connection is suspended. */
    void a(int cause);
}
