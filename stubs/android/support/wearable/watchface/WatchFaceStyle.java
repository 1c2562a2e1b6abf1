/*
 * Stand-in for the Wear support library's watch-face style: holds what its builder h set.
 */
package android.support.wearable.watchface;

import android.os.Bundle;

public class WatchFaceStyle {

    private final Bundle values;

    WatchFaceStyle(Bundle values) {
        this.values = values;
    }
}
