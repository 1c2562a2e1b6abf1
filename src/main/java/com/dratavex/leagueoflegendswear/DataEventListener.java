/*
 * Handles the config map fetched by WatchFaceEngine.fetchDataItems, passing it on to the service,
 * the data layer and the engine.
 */
package com.dratavex.leagueoflegendswear;

import com.google.android.gms.wearable.m;
import com.dratavex.leagueoflegendswear.data.DataEventCallback;
import com.dratavex.leagueoflegendswear.data.DataLayerHelper;

class DataEventListener implements DataEventCallback {

    final WatchFaceEngine engine;

    DataEventListener(WatchFaceEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onDataMapFetched(m config) {
        // The service gets the map first; only then is it written back and applied.
        engine.service.applyDefaultConfig(config);
        DataLayerHelper.putConfigDataMap(engine.apiClient, config);
        engine.applyConfig(config);
    }
}
