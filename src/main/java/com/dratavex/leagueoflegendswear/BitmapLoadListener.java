/*
 * Callback that sets the watch face text color to palette.a(Color.WHITE); a null palette leaves
 * the current color unchanged.
 */
package com.dratavex.leagueoflegendswear;

import android.graphics.Color;

class BitmapLoadListener implements android.support.a.a.i {

    final BaseWatchFace watchFace;

    BitmapLoadListener(BaseWatchFace watchFace) {
        this.watchFace = watchFace;
    }

    @Override
    public void a(android.support.a.a.d palette) {
        if (palette != null)
            watchFace.setColor(palette.a(Color.WHITE));
    }

}
