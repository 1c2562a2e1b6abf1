/*
 * Lets a caller of DataLayerHelper.fetchConfigDataMap take the config as an argument.
 */
package com.dratavex.leagueoflegendswear.data;

import com.google.android.gms.wearable.m;

/**
 * Receives the config data map once it has been fetched from the data layer.
 */
public interface DataEventCallback {

    void onDataMapFetched(m config);
}
