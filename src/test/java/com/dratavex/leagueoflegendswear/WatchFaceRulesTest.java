/*
 * Checks the rules the drawing tests rest on: how ambient and the low-bit and burn-in properties
 * combine into a WatchMode, which shadow colour goes with dark or light text, how WatchTime
 * compares its fields, how wallpapers are found by name, and that a config with only unknown keys
 * draws nothing. Tests that need the engine drive it through WatchFaceHost, and tearDown stops it.
 */
package com.dratavex.leagueoflegendswear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.dratavex.leagueoflegends.ryze.R;
import com.dratavex.leagueoflegendswear.model.WatchMode;
import com.dratavex.leagueoflegendswear.model.WatchTime;
import com.dratavex.leagueoflegendswear.wallpaper.WallpaperProvider;
import com.google.android.gms.wearable.m;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The rules that the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchFaceRulesTest {

    final WatchFaceHost host = new WatchFaceHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void ambientWithTheLowBitAndBurnInPropertiesGivesTheWatchMode() {
        host.start();
        host.insets(true);
        // Insets and no ambient yet leave the face interactive.
        assertEquals(WatchMode.INTERACTIVE, host.service.getWatchMode());

        Object[][] cases = {
                {false, false, WatchMode.AMBIENT},
                {true, false, WatchMode.LOW_BIT},
                {false, true, WatchMode.BURN_IN},
                {true, true, WatchMode.LOW_BIT_BURN_IN},
        };
        for (Object[] c : cases) {
            host.properties((Boolean) c[0], (Boolean) c[1]);
            // Properties sent while interactive leave the mode unchanged until ambient is entered.
            assertEquals(WatchMode.INTERACTIVE, host.service.getWatchMode());
            host.ambient(true);
            assertEquals(c[2], host.service.getWatchMode());
            // Back to interactive, so each case starts from the same state.
            host.ambient(false);
        }
    }

    /** Gray pixels below the wallpaper: the glow of a white shadow on the black ground. */
    static int glow(Bitmap frame) {
        int count = 0;
        for (int y = WatchFaceJobsTest.BELOW_WALLPAPER; y < frame.getHeight(); y++)
            for (int x = 0; x < frame.getWidth(); x++) {
                int pixel = frame.getPixel(x, y);
                int min = Math.min(Color.red(pixel), Math.min(Color.green(pixel), Color.blue(pixel)));
                int max = Math.max(Color.red(pixel), Math.max(Color.green(pixel), Color.blue(pixel)));
                // Gray means every channel above 40 and a spread under 16: (120,118,125) counts,
                // while the black ground and the red (242,36,36) do not.
                if (min > 40 && max - min < 16)
                    count++;
            }
        return count;
    }

    @Test
    public void darkTextGetsAWhiteShadowAndLightTextABlackOne() throws Exception {
        // Wallpaper 1's red has a luma below 127.5; Wallpaper 3's yellow is above it.
        WatchFaceHost.putConfig("Wallpaper 1", "Digital");
        host.launch(true);
        Bitmap frame = host.awaitFrames(2);
        assertTrue(WatchFaceJobsTest.count(frame, WatchFaceJobsTest.TILE_0, 16) > 100);
        // Over 200 gray pixels show the white shadow around dark text.
        assertTrue(glow(frame) > 200);

        host.visible(false);
        WatchFaceHost.putConfig("Wallpaper 3", "Digital");
        // The config stored while hidden is taken up when the face is shown again.
        host.visible(true);
        frame = host.awaitFrames(2);
        assertTrue(WatchFaceJobsTest.count(frame, WatchFaceJobsTest.TILE_2, 16) > 100);
        // A black shadow adds no gray pixels.
        assertEquals(0, glow(frame));
    }

    @Test
    public void watchTimeChecksEachFieldOnItsOwn() {
        WatchTime last = new WatchTime();
        WatchTime now = new WatchTime();
        // Two new readings share the default zone.
        assertFalse(now.isZoneChanged(last));
        now.setToNow();
        last.copyFrom(now);
        // copyFrom carries the instant with the fields.
        assertEquals(now.toMillis(false), last.toMillis(false));

        // 59 wraps to 0, which still counts as a change.
        now.second = (now.second + 1) % 60;
        assertTrue(now.isSecondChanged(last));
        assertFalse(now.isMinuteChanged(last) || now.isHourChanged(last) || now.isDayChanged(last) || now.isZoneChanged(last));
        // last is refreshed here, so the second check below compares equal seconds.
        last.copyFrom(now);
        now.minute = (now.minute + 1) % 60;
        assertTrue(now.isMinuteChanged(last));
        now.hours = (now.hours + 1) % 24;
        assertTrue(now.isHourChanged(last));
        // Fields are plain ints, so day can pass 366 without wrapping.
        now.day++;
        assertTrue(now.isDayChanged(last));
        now.timezone = "GMT+05:00";
        assertTrue(now.isZoneChanged(last));
        assertFalse(now.isSecondChanged(last));
    }

    @Test
    public void wallpapersAreFoundByNameAndRandomStandsForAnOption() {
        host.start();
        WallpaperProvider wallpapers = host.service.getWallpaperProvider();

        // Names count from 1 while drawables count from 0.
        assertEquals(R.drawable.ryze_splash_tile_10, wallpapers.findEntry(host.service, "Wallpaper 11").getDrawableResId());
        assertTrue(wallpapers.findEntry(host.service, "Random").isUnavailable());
        assertNull(wallpapers.findEntry(host.service, "Wallpaper 12"));
        assertNull(wallpapers.findEntry(host.service, ""));
        // Any draw passes, because getDefaultEntry never returns index 0.
        assertFalse(wallpapers.getDefaultEntry().isUnavailable());
    }

    @Test
    public void dataItemsWithOnlyUnknownKeysAreIgnored() {
        host.start();
        host.insets(true);
        // Counted after insets, since insets already post a frame.
        int posted = host.screen.posted;

        m items = new m();
        items.a("UNKNOWN", "Analog");
        host.engine.applyConfig(items);
        // A config with only an unknown key draws no frame.
        assertEquals(posted, host.screen.posted);

        // UNKNOWN stays in the config; one known key is enough for exactly one frame.
        items.a("WATCHTYPE", "Analog");
        host.engine.applyConfig(items);
        assertEquals(posted + 1, host.screen.posted);
    }
}
