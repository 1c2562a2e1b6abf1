/*
 * Stand-in for the Wear support library's watch-face style builder, under the one-letter name it
 * was shipped with. Each setter records its value under its own name.
 */
package android.support.wearable.watchface;

import android.app.Service;
import android.os.Bundle;

public class h {

    private final Bundle values = new Bundle();

    /**
     * The service argument is ignored here, while the Wear library's builder uses it to name the
     * watch face's component in the style it builds.
     */
    public h(Service service) {
    }

    private h put(String setter, int value) {
        values.putInt(setter, value);
        return this;
    }

    public h a(int value) {
        return put("a", value);
    }

    public h b(int value) {
        return put("b", value);
    }

    public h c(int value) {
        return put("c", value);
    }

    public h d(int value) {
        return put("d", value);
    }

    public h e(int value) {
        return put("e", value);
    }

    public h f(int value) {
        return put("f", value);
    }

    public h h(int value) {
        return put("h", value);
    }

    public h i(int value) {
        return put("i", value);
    }

    public h a(boolean value) {
        values.putBoolean("a(boolean)", value);
        return this;
    }

    public WatchFaceStyle a() {
        return new WatchFaceStyle(new Bundle(values));
    }
}
