/*
 * Stand-in for Play services' API client, under the one-letter name it was shipped with. It
 * connects to the in-process data layer of com.google.android.gms.wearable.w at once.
 */
package com.google.android.gms.common.api;

import java.util.ArrayList;
import java.util.List;

public class p {

    private final List<r> callbacks;
    private boolean connected;

    p(List<r> callbacks) {
        this.callbacks = new ArrayList<>(callbacks);
    }

    /** Connects, and tells each callback so; connecting again while connected does nothing. */
    public void b() {
        if (connected)
            return;
        connected = true;
        // Callbacks run at once, inside this call, unlike Play services, whose client connects
        // asynchronously and reports the connection later.
        for (r callback : callbacks)
            callback.b(null);
    }

    /** Disconnects. */
    public void c() {
        connected = false;
    }

    /** Whether the client is connected. */
    public boolean d() {
        return connected;
    }
}
