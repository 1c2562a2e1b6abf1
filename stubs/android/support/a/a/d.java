/*
 * Stand-in for the support library's palette, under the one-letter name it was shipped with. It
 * hands on to the served palette (android.support.v7.graphics.Palette, palette-v7 28.0.0).
 */
package android.support.a.a;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;

public final class d {

    private final Palette palette;

    private d(Palette palette) {
        this.palette = palette;
    }

    /** Starts a palette of the bitmap's colours. */
    public static Builder a(Bitmap bitmap) {
        return new Builder(Palette.from(bitmap));
    }

    /** The vibrant colour, or defaultColor when the bitmap has none. */
    public int a(int defaultColor) {
        return palette.getVibrantColor(defaultColor);
    }

    public static final class Builder {

        private final Palette.Builder builder;

        Builder(Palette.Builder builder) {
            this.builder = builder;
        }

        /** Generates the palette off the main thread and gives it to the listener on it. */
        public void a(final i listener) {
            builder.generate(new Palette.PaletteAsyncListener() {
                @Override
                public void onGenerated(Palette palette) {
                    listener.a(palette == null ? null : new d(palette));
                }
            });
        }
    }
}
