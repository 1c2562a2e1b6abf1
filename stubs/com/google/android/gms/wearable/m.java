/*
 * Stand-in for the Wear data layer's data map, under the one-letter name it was shipped with. It
 * holds string values by key.
 */
package com.google.android.gms.wearable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class m {

    final Map<String, String> values = new HashMap<>();

    public boolean a(String key) {
        return values.containsKey(key);
    }

    public void a(String key, String value) {
        values.put(key, value);
    }

    public Set<String> b() {
        return values.keySet();
    }

    public String c(String key) {
        return values.get(key);
    }
}
