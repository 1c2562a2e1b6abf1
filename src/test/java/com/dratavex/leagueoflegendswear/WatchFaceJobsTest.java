/*
 * Drives the watch face through WatchFaceHost and checks each job from the frames it draws:
 * digital text width and position, analog marks and hands found by angle, wallpaper scaling and
 * colours, the ambient variants, config defaults and tick timing. Text checks scan only the rows
 * from BELOW_WALLPAPER down, and analog checks probe small windows on circles about the centre.
 * Each test stores its config before launching; tearDown stops the host and restores the default
 * time zone, which several tests change.
 */
package com.dratavex.leagueoflegendswear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.provider.Settings;

import com.dratavex.leagueoflegendswear.data.DataLayerHelper;
import com.google.android.gms.wearable.m;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * One test a job of the watch face, driven as the Wear system drives it (WatchFaceHost) and read
 * off the frames it draws or what it leaves behind.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchFaceJobsTest {

    /** Colours of the placeholder tiles' shapes and of their ground. */
    static final int TILE_0 = Color.rgb(242, 36, 36);
    /**
     * The tests match TILE_0 with Wallpaper 1 and TILE_2 with Wallpaper 3.
     */
    static final int TILE_2 = Color.rgb(223, 242, 36);
    /**
     * Expected in the wallpaper's corners, within a tolerance of 2 per channel.
     */
    static final int GROUND = Color.rgb(24, 24, 32);
    /** The wallpaper, 243x143 scaled to the 320px width, ends above this row; the time stands below. */
    static final int BELOW_WALLPAPER = 192;

    /**
     * Captured when the instance is made, before a test changes the default, so tearDown can
     * restore it.
     */
    final TimeZone zone = TimeZone.getDefault();
    /**
     * JUnit makes a new instance for every test, so each test gets a fresh host.
     */
    final WatchFaceHost host = new WatchFaceHost();

    @After
    public void tearDown() {
        // Stopping first keeps the engine from drawing under the restored zone; stop does nothing
        // if the test already stopped.
        host.stop();
        TimeZone.setDefault(zone);
    }

    static boolean lit(int pixel) {
        // The channel sum must pass 60: (20,20,20) sums to exactly 60 and stays unlit, while
        // (21,20,20) is lit.
        return Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) > 60;
    }

    static boolean near(int expected, int pixel, int tolerance) {
        // Compares each colour channel on its own; alpha is ignored.
        return Math.abs(Color.red(expected) - Color.red(pixel)) <= tolerance
                && Math.abs(Color.green(expected) - Color.green(pixel)) <= tolerance
                && Math.abs(Color.blue(expected) - Color.blue(pixel)) <= tolerance;
    }

    /** Bounds of the lit pixels below the wallpaper: the time text on a black ground. */
    static Rect ink(Bitmap frame) {
        // Starts inverted so the first lit pixel sets it; if none is lit it stays inverted with a
        // negative width, and right and bottom are the coordinates of lit pixels, not one past
        // them.
        Rect ink = new Rect(frame.getWidth(), frame.getHeight(), -1, -1);
        for (int y = BELOW_WALLPAPER; y < frame.getHeight(); y++)
            for (int x = 0; x < frame.getWidth(); x++)
                if (lit(frame.getPixel(x, y)))
                    ink.union(x, y);
        return ink;
    }

    /** The brightest channel mean of the pixels within reach of a clock angle and radius. */
    static int brightest(Bitmap frame, double degrees, double radius, int reach) {
        // Angles run clockwise from 12 o'clock: 90° at radius 150 on a 320 frame gives (310, 160).
        double angle = Math.toRadians(degrees);
        int x = (int) Math.round(frame.getWidth() / 2.0 + Math.sin(angle) * radius);
        int y = (int) Math.round(frame.getHeight() / 2.0 - Math.cos(angle) * radius);
        int brightest = 0;
        // reach 1 scans a 3x3 window; nothing is clipped, so a window past the frame's edge makes
        // getPixel throw.
        for (int dy = -reach; dy <= reach; dy++)
            for (int dx = -reach; dx <= reach; dx++) {
                int pixel = frame.getPixel(x + dx, y + dy);
                // The integer mean of the three channels; the largest one in the window is kept.
                brightest = Math.max(brightest, (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3);
            }
        return brightest;
    }

    /** How many pixels of the colour the frame has below the wallpaper. */
    static int count(Bitmap frame, int color, int tolerance) {
        int count = 0;
        for (int y = BELOW_WALLPAPER; y < frame.getHeight(); y++)
            for (int x = 0; x < frame.getWidth(); x++)
                if (near(color, frame.getPixel(x, y), tolerance))
                    count++;
        return count;
    }

    /** A zone in which it is now the given hour. */
    static TimeZone zoneAtHour(int hour) {
        // Keeps the offset in −11 to +12: with UTC at hour 20 and hour 13 wanted, 13 − 20 + 11 =
        // 4, floorMod gives 4, and 4 − 11 = −7, so GMT-07:00.
        int offset = Math.floorMod(hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 11, 24) - 11;
        // %+03d always writes a sign and two digits, so −7 becomes "-07".
        return TimeZone.getTimeZone(String.format("GMT%+03d:00", offset));
    }

    static void set24Hour(boolean is24Hour) {
        // Writes the system 12/24-hour setting as "24" or "12" in Robolectric's settings store.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.System.TIME_12_24, is24Hour ? "24" : "12");
    }

    /** Checks that the frame's time text is the current time in the pattern, from x=10 on. */
    static void assertTime(Bitmap frame, Paint paint, String pattern) {
        // SimpleDateFormat uses the default zone, so a zone set by TimeZone.setDefault applies.
        String text = new SimpleDateFormat(pattern).format(new Date());
        Rect expected = new Rect();
        paint.getTextBounds(text, 0, text.length(), expected);
        Rect ink = ink(frame);
        // Checks width within 10 px and left edge within 3 px, not the glyphs; this tells
        // "13:05:07" apart from "1:05:07" by width.
        assertEquals(text, expected.width(), ink.width(), 10);
        assertEquals(text, 10 + expected.left, ink.left, 3);
    }

    Paint timePaint(int sizeRes) {
        Paint paint = new Paint();
        // The same font asset and text size as the face, so getTextBounds predicts the drawn
        // width.
        paint.setTypeface(Typeface.createFromAsset(host.service.getAssets(), "beaufortforlol.otf"));
        paint.setTextSize(host.service.getResources().getDimension(sizeRes));
        return paint;
    }

    @Test
    public void startCreatesTheEngineWithItsClientAndTimeReceiverAndDestroyUndoesThem() {
        Application app = RuntimeEnvironment.getApplication();
        host.start();

        // The client and the time receivers exist once start returns, before any insets or
        // visibility.
        assertNotNull(host.engine.apiClient);
        for (String action : new String[]{Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_DATE_CHANGED, Intent.ACTION_TIME_CHANGED})
            assertTrue(action, shadowOf(app).hasReceiverForIntent(new Intent(action)));

        // Kept in a local because stop sets host.engine to null.
        WatchFaceEngine engine = host.engine;
        host.visible(true);
        host.stop();
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_TIME_CHANGED)));
        // Checks the client's d() after the engine has been hidden and destroyed.
        assertFalse(engine.apiClient.d());
    }

    @Test
    public void roundInsetsCentreTheTimeAndASurfaceResizeLaysItOutAgain() throws Exception {
        WatchFaceHost.putConfig("Wallpaper 2", "Analog");
        host.start();
        host.insets(true);
        // Insets alone post a frame before the face is shown.
        assertTrue(host.screen.posted > 0);
        host.visible(true);

        // The config asked for the analog face; the resize lays out the digital one again.
        host.resize(300);
        // Two frames after the resize, so the checked frame is drawn into the 300 px bitmap.
        Bitmap frame = host.awaitFrames(2);
        assertEquals(300, frame.getWidth());
        Rect ink = ink(frame);
        // Text centred at half the new width, 150, with its bottom 80 px below that centre.
        assertEquals(150, ink.centerX(), 3);
        assertEquals(150 + 80, ink.bottom, 3);
    }

    @Test
    public void digitalTimeFollowsThe24HourSettingWithSecondsOnlyWhenInteractive() throws Exception {
        // It is 13:xx in this zone, so "h" and "HH" differ in length.
        TimeZone.setDefault(zoneAtHour(13));
        // Set before launch so the first frame already uses 24-hour time.
        set24Hour(true);
        WatchFaceHost.putConfig("Wallpaper 2", "Digital");
        host.launch(false);
        Paint paint = timePaint(DimenResources.digital_text_size_square);
        assertTime(host.awaitFrames(2), paint, "HH:mm:ss");

        // No event is sent; the change shows within two interactive frames.
        set24Hour(false);
        assertTime(host.awaitFrames(2), paint, "h:mm:ss");

        host.ambient(true);
        // Read at once: the frame taken right after entering ambient has no seconds.
        assertTime(host.frame(), paint, "h:mm");

        set24Hour(true);
        // In ambient the new setting only shows after a time tick.
        host.timeTick();
        assertTime(host.frame(), paint, "HH:mm");
    }

    @Test
    public void analogFaceHasMarksNumbersAndHandsWithoutSecondHandInPlainAmbient() throws Exception {
        WatchFaceHost.putConfig("Wallpaper 2", "Analog");
        host.launch(true);
        // Low-bit ambient: a black ground, every part in the text colour, no ticks.
        host.properties(true, false);
        host.ambient(true);

        Bitmap frame = host.frame();
        // 60 marks 6° apart at radius 150, 10 px inside the edge; the point halfway between two
        // marks must stay dark.
        for (int mark = 0; mark < 60; mark++) {
            assertTrue("mark " + mark, brightest(frame, mark * 6, 150, 1) > 20);
            assertTrue("between marks " + mark, brightest(frame, mark * 6 + 3, 150, 1) <= 20);
        }
        // Numbers every 30° at radius 125, checked over a 13x13 window.
        for (int number = 1; number <= 12; number++)
            assertTrue("number " + number, brightest(frame, number * 30, 125, 6) > 20);

        double[] hands = drawHands(false);
        frame = host.frame();
        // Hand radii 60, 100 and 105 put each probe well along its hand.
        assertTrue("hour hand", brightest(frame, hands[0], 60, 1) > 20);
        assertTrue("minute hand", brightest(frame, hands[1], 100, 1) > 20);
        assertTrue("second hand", brightest(frame, hands[2], 105, 1) > 20);

        // Plain ambient: white parts over the gray wallpaper, and no second hand.
        host.ambient(false);
        host.properties(false, false);
        host.ambient(true);
        hands = drawHands(true);
        frame = host.frame();
        assertTrue("minute hand", brightest(frame, hands[1], 100, 1) > 200);
        // Below 200 over the gray wallpaper means no white second hand is drawn there.
        assertTrue("second hand", brightest(frame, hands[2], 105, 1) < 200);
    }

    /**
     * Redraws with the ambient time tick and returns the hour, minute and second hand angles of
     * that frame, waiting first where the second hand would lie over the minute hand.
     */
    double[] drawHands(boolean apart) throws InterruptedException {
        while (true) {
            // Read before the tick, so the angles describe the instant just before drawing.
            Calendar now = Calendar.getInstance();
            host.timeTick();
            double second = (now.get(Calendar.SECOND) + now.get(Calendar.MILLISECOND) / 1000.0) * 6;
            double minute = now.get(Calendar.MINUTE) * 6;
            // The hour angle carries the minutes: 13:30 gives 13.5 × 30 = 405°, the same as 45°.
            double hour = (now.get(Calendar.HOUR_OF_DAY) + now.get(Calendar.MINUTE) / 60.0) * 30;
            // Shortest angle between second and minute, 0 to 180: second 355° and minute 5° give
            // (350 % 360 + 540) % 360 = 170 and |170 − 180| = 10, so the loop waits.
            double gap = Math.abs(((second - minute) % 360 + 540) % 360 - 180);
            if (gap > 10)
                return new double[]{hour, minute, second};
            // Waits a second and draws again until the hands are more than 10° apart.
            Thread.sleep(1000);
        }
    }

    @Test
    public void wallpaperIsScaledToTheWidthWithPaletteTextAndAGrayscaleAmbientCopy() throws Exception {
        WatchFaceHost.putConfig("Wallpaper 3", "Digital");
        host.launch(true);

        Bitmap frame = host.awaitFrames(2);
        // (160, 94) is about the middle of the 188-row wallpaper, on the tile's shape.
        assertTrue(near(TILE_2, frame.getPixel(160, 94), 2));
        // 243x143 scaled to 320x188: the ground reaches both top corners and ends at row 188.
        assertTrue(near(GROUND, frame.getPixel(0, 0), 2));
        assertTrue(near(GROUND, frame.getPixel(319, 186), 2));
        // Row 189 is below the 188 scaled rows, so it is black.
        assertEquals(Color.BLACK, frame.getPixel(5, 189));
        // The text takes the palette's vibrant colour, the tile's shape.
        assertTrue(count(frame, TILE_2, 16) > 100);

        host.ambient(true);
        int gray = host.frame().getPixel(160, 94);
        // Gray means the channels are equal within 1; above 100 keeps it from counting as black.
        assertEquals(Color.red(gray), Color.green(gray), 1);
        assertEquals(Color.green(gray), Color.blue(gray), 1);
        assertTrue(Color.red(gray) > 100);

        // The face is made again and a time event comes before its insets: the wallpaper chosen
        // before is loaded after that frame is posted, and shown.
        host.stop();
        // A second host with its own Screen, started without insets.
        WatchFaceHost again = new WatchFaceHost();
        again.start();
        // The broadcast reaches the receiver through the main looper, so settle must follow before
        // reading.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        again.settle();
        assertTrue(near(GROUND, again.frame().getPixel(0, 0), 2));
        again.stop();
    }

    @Test
    public void ambientGraysTheWallpaperAndBlanksThePeekCardAndLowBitOrBurnInShowBlack() {
        WatchFaceHost.putConfig("Wallpaper 3", "Digital");
        host.launch(true);
        // The card covers rows 120 to 188 across the full width.
        host.peekCard(new Rect(0, 120, 320, 188));
        host.ambient(true);

        Bitmap frame = host.frame();
        // (160, 60) lies above the card, (160, 150) inside it.
        int gray = frame.getPixel(160, 60);
        assertTrue(Color.red(gray) > 100 && Color.red(gray) == Color.blue(gray));
        assertEquals(Color.BLACK, frame.getPixel(160, 150));
        // Exact white, tolerance 0, for the ambient text.
        assertTrue(count(frame, Color.WHITE, 0) > 100);

        // burnIn false sends low-bit alone, true sends burn-in alone, each from interactive mode.
        for (boolean burnIn : new boolean[]{false, true}) {
            host.ambient(false);
            host.properties(!burnIn, burnIn);
            host.ambient(true);
            assertEquals(Color.BLACK, host.frame().getPixel(160, 60));
        }
    }

    @Test
    public void configGetsDefaultsWrittenBackIsAppliedAndHidingDisconnects() throws Exception {
        // Only WATCHTYPE is stored; WALLPAPER is left out.
        WatchFaceHost.putConfig(null, "Analog");
        host.launch(true);

        final m[] stored = new m[1];
        // The callback runs before fetchConfigDataMap returns, so stored[0] is set by the next
        // line.
        DataLayerHelper.fetchConfigDataMap(host.engine.apiClient, config -> stored[0] = config);
        assertEquals("Random", stored[0].c("WALLPAPER"));
        assertEquals("Analog", stored[0].c("WATCHTYPE"));

        // A wallpaper's ground, and the 3 o'clock mark of the analog face in another colour.
        Bitmap frame = host.awaitFrames(2);
        assertTrue(near(GROUND, frame.getPixel(0, 0), 2));
        // 90° at radius 150 is the 3 o'clock mark.
        assertTrue(brightest(frame, 90, 150, 1) > 60);

        host.visible(false);
        // Hiding alone is enough for the client's d() to report false.
        assertFalse(host.engine.apiClient.d());
    }

    @Test
    public void ticksOnceASecondOnlyWhileInteractiveAndTimeEventsRedraw() throws Exception {
        TimeZone.setDefault(zoneAtHour(3));
        WatchFaceHost.putConfig("Wallpaper 2", "Digital");
        host.launch(true);

        // Waits for one frame so counting starts from a drawn face.
        host.awaitFrames(1);
        int posted = host.screen.posted;
        Thread.sleep(3050);
        // About 3.05 s of interactive time should post 3 frames, plus or minus 1.
        assertEquals(3, host.screen.posted - posted, 1);

        host.ambient(true);
        posted = host.screen.posted;
        Thread.sleep(1500);
        // No frames in 1.5 s of ambient.
        assertEquals(posted, host.screen.posted);
        host.timeTick();
        // A tick draws exactly one frame before timeTick returns.
        assertEquals(posted + 1, host.screen.posted);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        host.settle();
        assertEquals(posted + 2, host.screen.posted);

        // Five hours on, 3 becomes 8: the hour drawn changes.
        Bitmap before = host.frame();
        // Wakes 20 ms into the next whole second: at x.730 s it sleeps 1000 − 730 + 20 = 290 ms.
        Thread.sleep(1000 - System.currentTimeMillis() % 1000 + 20);
        TimeZone.setDefault(zoneAtHour(8));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        host.settle();
        assertFalse(before.sameAs(host.frame()));
    }
}
