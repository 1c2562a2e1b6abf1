/*
 * Keeps one fixed path for the config, so what putConfigDataMap writes is what fetchConfigDataMap
 * reads back.
 */
package com.dratavex.leagueoflegendswear.data;

import com.google.android.gms.common.api.p;
import com.google.android.gms.wearable.m;
import com.google.android.gms.wearable.w;

/**
 * Reads and writes the watch face's config, one data map at one path of the data layer.
 */
public final class DataLayerHelper {

    /**
     * Shared by both methods; changing it makes earlier stored configs unreachable.
     */
    private static final String CONFIG_PATH = "/watch_face_config";

    private DataLayerHelper() {
    }

    /**
     * Gives the stored config to the callback, or an empty map when none is stored.
     */
    public static void fetchConfigDataMap(p client, DataEventCallback callback) {
        m config = w.a.getDataMap(client, CONFIG_PATH);
        // The callback runs exactly once, before this method returns, and never receives null.
        callback.onDataMapFetched(config != null ? config : new m());
    }

    public static void putConfigDataMap(p client, m config) {
        w.a.putDataMap(client, CONFIG_PATH, config);
    }
}
