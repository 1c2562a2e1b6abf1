/*
 * Stand-in for the Wear data layer's entry point, under the one-letter name it was shipped with.
 * On a watch, Play services (a host program, not rebuilt here) serves the data layer; here its
 * data items live in one in-process store shared by every client, so what the phone's side writes
 * is what the watch face reads.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.p;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class w {

    /** The API token that a client builder is given. */
    public static final Object l = new Object();

    /** The data API. */
    public static final DataApi a = new DataApi();

    private w() {
    }

    public static final class DataApi {

        private final Map<String, Map<String, String>> items = new HashMap<>();
        private final Set<h> listeners = new LinkedHashSet<>();

        DataApi() {
        }

        /** Adds a listener for data changes. */
        public synchronized void a(p client, h listener) {
            listeners.add(listener);
        }

        /** Removes a listener. */
        public synchronized void b(p client, h listener) {
            listeners.remove(listener);
        }

        /** A copy of the data map stored at the path, or null where none is. */
        public synchronized m getDataMap(p client, String path) {
            Map<String, String> stored = items.get(path);
            if (stored == null)
                return null;
            m map = new m();
            map.values.putAll(stored);
            return map;
        }

        /** Stores a copy of the data map at the path and tells each listener. */
        public void putDataMap(p client, String path, m map) {
            Set<h> told;
            synchronized (this) {
                items.put(path, new HashMap<>(map.values));
                told = new LinkedHashSet<>(listeners);
            }
            // Listeners run on the calling thread before this returns, each given an event that
            // holds nothing, whereas the Wear data layer reports changes later, with the changed
            // items.
            for (h listener : told)
                listener.a(new j());
        }
    }
}
