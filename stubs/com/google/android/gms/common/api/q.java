/*
 * Stand-in for Play services' API client builder, under the one-letter name it was shipped with.
 */
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class q {

    private final List<r> callbacks = new ArrayList<>();

    public q(Context context) {
    }

    public q a(r callbacks) {
        this.callbacks.add(callbacks);
        return this;
    }

    /** The in-process data layer never fails, so the failure listener is not kept. */
    public q a(s failedListener) {
        return this;
    }

    /** Every API is in process, so the token asks for nothing more. */
    public q a(Object api) {
        return this;
    }

    public p b() {
        return new p(callbacks);
    }
}
