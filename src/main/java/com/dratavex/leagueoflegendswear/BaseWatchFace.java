/*
 * Renders a Wear watch face as analog hands or digital text over a wallpaper bitmap. loadWallpaper
 * takes an entry from the subclass's WallpaperProvider, fits it to the bounds width and keeps a
 * grayscale copy for ambient mode, while a bitmap callback later picks the text color.
 * onTimeChanged refreshes the time fields, rebuilds the time string when needed and calls
 * drawFrame, which locks the engine's surface and lets drawFace paint according to the WatchMode
 * derived from three flags. Both paints are created in onCreate, so most drawing and color calls
 * depend on it having run first.
 */
package com.dratavex.leagueoflegendswear;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.service.wallpaper.WallpaperService;
import android.support.wearable.watchface.WatchFaceStyle;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.google.android.gms.wearable.m;
import com.dratavex.leagueoflegendswear.model.FaceStyle;
import com.dratavex.leagueoflegendswear.model.ScreenShape;
import com.dratavex.leagueoflegendswear.model.WatchMode;
import com.dratavex.leagueoflegendswear.model.WatchTime;
import com.dratavex.leagueoflegendswear.wallpaper.WallpaperEntry;
import com.dratavex.leagueoflegendswear.wallpaper.WallpaperProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public abstract class BaseWatchFace extends android.support.wearable.watchface.d {

    /**
     * Static, so one style is shared by every instance in the process; when it is neither ANALOG
     * nor DIGITAL, drawFace paints only the background.
     */
    private static FaceStyle faceStyle;

    /**
     * Also static and shared; while it is null drawFace draws no wallpaper and never asks for a
     * reload.
     */
    private static WallpaperEntry wallpaper;
    /**
     * Decoded wallpaper fitted to the bounds width and drawn outside ambient modes; if it is
     * missing or recycled, drawFace requests a reload.
     */
    private Bitmap scaledWallpaper;
    /**
     * Desaturated copy of scaledWallpaper, drawn only in AMBIENT mode.
     */
    private Bitmap ambientWallpaper;
    private Paint backgroundPaint;

    /**
     * Read from the dimension picked by applyScreenShape; subtracted from the center on round
     * screens and used directly as the baseline on square ones.
     */
    private float digitalYOffset;
    private Paint textPaint;
    /**
     * Set by setColor to contrast with textColor's brightness.
     */
    private int shadowColor;
    ScreenShape screenShape;
    boolean shapeKnown;
    /**
     * Combined by getWatchMode and not written in this class; after changing them,
     * handleModeChange must run so the text format and paint follow.
     */
    boolean inAmbientMode = false;
    boolean lowBitMode = false;
    boolean burnInMode = false;

    /**
     * Only its width and height are read: they size the background fill, the analog geometry and
     * the wallpaper scale.
     */
    final Rect bounds = new Rect();
    private final Rect peekCardBounds = new Rect();
    private final Date currentDate = new Date();

    /**
     * Previous and latest tick; syncTime compares the two to decide whether the zone or the
     * displayed text must change.
     */
    private final WatchTime lastTime = new WatchTime();
    private final WatchTime currentTime = new WatchTime();
    private int textColor = Color.TRANSPARENT;

    /**
     * One formatter per pattern, so a zone change has to reach all four; timeFormat points at
     * whichever one updateTimeText picked last.
     */
    private final SimpleDateFormat timeFormatHm12 = new SimpleDateFormat("h:mm");
    private final SimpleDateFormat timeFormatHm24 = new SimpleDateFormat("HH:mm");
    private final SimpleDateFormat timeFormatHms12 = new SimpleDateFormat("h:mm:ss");
    private final SimpleDateFormat timeFormatHms24 = new SimpleDateFormat("HH:mm:ss");

    private SimpleDateFormat timeFormat;

    private String timeText = "";
    /**
     * Cached 24-hour preference that onTimeChanged compares with the system setting on each call.
     */
    private boolean is24Hour = false;
    /**
     * Built once with this face; a() and onCreateEngine both return this same object.
     */
    private final WatchFaceEngine renderEngine = new WatchFaceEngine(this);

    /**
     * Example: Color.TRANSPARENT is 0, so all channels are 0, isDarkColor reports dark and the
     * shadow turns white; white text gets a black shadow. updatePaint then applies them except in
     * AMBIENT.
     */
    void setColor(int color) {
        textColor = color;

        if (isDarkColor(textColor))
            shadowColor = Color.WHITE;
        else
            shadowColor = Color.BLACK;
        updatePaint();
    }

    /**
     * Returns true when the wallpaper bitmap the mode needs is missing or recycled; it does not
     * reload itself because the canvas is still locked, so drawFrame does that after posting.
     */
    private boolean drawFace(Canvas canvas) {
        boolean reload = false;

        // Fills the whole bounds first so nothing from the previous frame remains.
        canvas.drawRect(0, 0, getBoundsWidth(), getBoundsHeight(), backgroundPaint);

        // Low-bit and burn-in modes show plain black with no wallpaper, so they never trigger a
        // reload.
        if (getWatchMode() == WatchMode.LOW_BIT || getWatchMode() == WatchMode.BURN_IN || getWatchMode() == WatchMode.LOW_BIT_BURN_IN)
            canvas.drawColor(Color.BLACK);
        else if (getWatchMode() == WatchMode.AMBIENT) {
            if (wallpaper != null) {
                if (ambientWallpaper == null || ambientWallpaper.isRecycled())
                    reload = true;
                else
                    canvas.drawBitmap(ambientWallpaper, 0, 0, backgroundPaint);
            }

            // Drawn even without a wallpaper, covering the peek card area with backgroundPaint.
            canvas.drawRect(peekCardBounds, backgroundPaint);
        } else if (wallpaper != null) {
            if (scaledWallpaper != null && !scaledWallpaper.isRecycled())
                canvas.drawBitmap(scaledWallpaper, 0, 0, backgroundPaint);
            else
                reload = true;
        }

        // Draw analog watch
        if (faceStyle == FaceStyle.ANALOG) {
            // Stroke width changes per element below, so the shared paint's antialias and cap are
            // set again each frame.
            textPaint.setAntiAlias(true);
            textPaint.setStrokeCap(Paint.Cap.SQUARE);

            // Every radius comes from the half width. Example: 320 px bounds gives centerX 160 and
            // tick marks from radius 145 to 155.
            float centerX = getBoundsWidth() / 2f;
            float centerY = getBoundsHeight() / 2f;
            float innerEdge = centerX - 15;
            float outerEdge = centerX - 5;

            // Get width of number
            float numberWidth = textPaint.measureText("12");

            // Draw marks
            for (int i = 1; i <= 60; i++) {
                // Angle runs clockwise from twelve o'clock: x uses sin and y uses minus cos
                // because canvas y grows downward. Example: i = 15 gives π/2, sin 1, cos 0, so the
                // mark sits at three o'clock.
                float markRot = i * (float) (Math.PI * 2) / 60;
                float innerX = (float) Math.sin(markRot) * innerEdge;
                float innerY = (float) -Math.cos(markRot) * innerEdge;
                float outerX = (float) Math.sin(markRot) * outerEdge;
                float outerY = (float) -Math.cos(markRot) * outerEdge;

                // Draw number on every fifth mark
                if (i % 5 == 0) {
                    textPaint.setStrokeWidth(3);
                    float numberRadius = centerX - 20 - (numberWidth / 2);
                    float numberX = (float) Math.sin(markRot) * numberRadius;
                    float numberY = (float) -Math.cos(markRot) * numberRadius;
                    canvas.drawText(i / 5 + "", numberX + centerX, numberY + centerY + (numberWidth / 2), textPaint);
                } else {
                    textPaint.setStrokeWidth(1);
                }

                // Draw each mark
                canvas.drawLine(innerX + centerX, innerY + centerY, outerX + centerX, outerY + centerY, textPaint);
            }

            // Get current time
            float seconds = (currentTime.second + currentTime.millis / 1000f) / 60;
            float minutes = currentTime.minute / 60f;
            float hours = (currentTime.hours + (currentTime.minute / 60f)) / 12;

            // Draw watch
            // Hand lengths shrink from second to hour: centerX minus 20, 40 and 80.
            float secondHandLength = centerX - 20;
            float minuteHandLength = centerX - 40;
            float hourHandLength = centerX - 80;

            // Skip seconds on ambient mode
            if (getWatchMode() != WatchMode.AMBIENT) {
                float secRot = seconds * (float) (Math.PI * 2);
                float secondHandX = (float) Math.sin(secRot) * secondHandLength;
                float secondHandY = (float) -Math.cos(secRot) * secondHandLength;
                textPaint.setStrokeWidth(2);
                canvas.drawLine(centerX, centerY, centerX + secondHandX, centerY + secondHandY, textPaint);
            }

            // Drawn after the second hand so the thicker minute and hour hands lie on top of it.
            float minRot = minutes * (float) (Math.PI * 2);
            float minuteHandX = (float) Math.sin(minRot) * minuteHandLength;
            float minuteHandY = (float) -Math.cos(minRot) * minuteHandLength;
            textPaint.setStrokeWidth(3);
            canvas.drawLine(centerX, centerY, centerX + minuteHandX, centerY + minuteHandY, textPaint);

            float hourRot = hours * (float) (Math.PI * 2);
            float hourHandX = (float) Math.sin(hourRot) * hourHandLength;
            float hourHandY = (float) -Math.cos(hourRot) * hourHandLength;
            textPaint.setStrokeWidth(5);
            canvas.drawLine(centerX, centerY, centerX + hourHandX, centerY + hourHandY, textPaint);

            canvas.drawCircle(centerX, centerY, 4, textPaint);
        } else if (faceStyle == FaceStyle.DIGITAL) {
            // Round screens rely on the CENTER alignment set by updatePaint; square screens draw
            // from x 10 with digitalYOffset as the baseline.
            if (screenShape == ScreenShape.CIRCLE)
                canvas.drawText(timeText, getBoundsWidth() / 2, getBoundsHeight() / 2 - digitalYOffset, textPaint);
            else
                canvas.drawText(timeText, 10, digitalYOffset, textPaint);
        }

        // True when the wallpaper's bitmap was missing and has to be loaded again.
        return reload;
    }

    /**
     * Copies the values, so later changes to the caller's Rect do not move the covered area.
     */
    void setPeekCardBounds(Rect bounds) {
        peekCardBounds.set(bounds);
    }

    /**
     * Supplies "Random" for WALLPAPER and "Digital" for WATCHTYPE only where config.a(key) is
     * false, so values already present are kept.
     */
    void applyDefaultConfig(m config) {
        putDefaultIfAbsent(config, "WALLPAPER", "Random");
        putDefaultIfAbsent(config, "WATCHTYPE", "Digital");
    }

    private void putDefaultIfAbsent(m config, String key, String val) {
        if (!config.a(key))
            config.a(key, val);
    }

    /**
     * The mode comes from getWatchMode, not the argument; seconds are shown only in INTERACTIVE.
     * Example: 14:05:09 becomes "14:05:09" in 24-hour interactive and "2:05" in 12-hour ambient.
     */
    private void updateTimeText(WatchTime time) {
        if (is24HourFormat()) {
            if (getWatchMode() == WatchMode.INTERACTIVE)
                timeFormat = timeFormatHms24;
            else
                timeFormat = timeFormatHm24;
        } else {
            if (getWatchMode() == WatchMode.INTERACTIVE)
                timeFormat = timeFormatHms12;
            else
                timeFormat = timeFormatHm12;
        }
        currentDate.setTime(time.toMillis(false));
        timeText = timeFormat.format(currentDate);
    }

    private void syncTime(WatchTime previous, WatchTime current) {
        // The zone is applied to all formatters before any text is built, so the new string
        // already uses the new zone.
        if (current.isZoneChanged(previous)) {
            TimeZone timeZone = TimeZone.getTimeZone(current.timezone);
            timeFormatHm12.setTimeZone(timeZone);
            timeFormatHms12.setTimeZone(timeZone);
            timeFormatHm24.setTimeZone(timeZone);
            timeFormatHms24.setTimeZone(timeZone);
            timeFormat.setTimeZone(timeZone);
        }

        // With a one-second update interval the second usually differs, so this normally rebuilds
        // the text on each tick.
        if (current.isSecondChanged(previous) || current.isMinuteChanged(previous) || current.isHourChanged(previous)
            || current.isDayChanged(previous))
            updateTimeText(current);
    }

    // Change mode on screen
    void handleModeChange(WatchMode mode) {
        // Each enter method reads getWatchMode rather than this argument, so the three mode flags
        // must already match; LOW_BIT_BURN_IN shares enterBurnIn.
        switch (mode) {
            case INTERACTIVE:
                enterInteractive();
                break;

            case AMBIENT:
                enterAmbient();
                break;

            case LOW_BIT:
                enterLowBit();
                break;

            case BURN_IN:
                enterBurnIn();
                break;

            case LOW_BIT_BURN_IN:
                enterBurnIn();
                break;
        }
    }

    /**
     * Only the argument is read here; the screenShape field used by applyStyleName, updatePaint
     * and drawFace is not assigned in this method. Style is reset to DIGITAL to match the digital
     * text size set above.
     */
    void applyScreenShape(ScreenShape shape) {
        Resources res = getResources();

        if (shape == ScreenShape.CIRCLE) {
            digitalYOffset = res.getDimension(DimenResources.digital_y_offset_round);
            textPaint.setTextSize(res.getDimension(DimenResources.digital_text_size_round));
        } else {
            digitalYOffset = res.getDimension(DimenResources.digital_y_offset_square);
            textPaint.setTextSize(res.getDimension(DimenResources.digital_text_size_square));
        }

        loadWallpaper("");
        faceStyle = FaceStyle.DIGITAL;
    }

    void loadWallpaper(String name) {
        // If the entry found is unavailable, the provider's default replaces it; a null result
        // skips all bitmap work but still redraws.
        wallpaper = getWallpaperProvider().findEntry(getApplicationContext(), name);

        if (wallpaper != null && wallpaper.isUnavailable())
            wallpaper = getWallpaperProvider().getDefaultEntry();

        if (wallpaper != null) {
            scaledWallpaper = BitmapFactory.decodeResource(getResources(), wallpaper.getDrawableResId());
            // Text turns invisible until BitmapLoadListener delivers a color taken from the new
            // bitmap.
            setColor(Color.TRANSPARENT);

            // Gets the unscaled decoded bitmap, because scaling happens below.
            android.support.a.a.d.a(scaledWallpaper).a(new BitmapLoadListener(this));

            float maxDimension;
            float scale;

            // The longer side is fitted to the bounds width. Example: 1000×500 on 320 px bounds
            // gives scale 0.32 and 320×160. With zero bounds width the scale is 0 and the decoded
            // size is kept.
            if (scaledWallpaper.getWidth() > scaledWallpaper.getHeight())
                maxDimension = scaledWallpaper.getWidth();
            else
                maxDimension = scaledWallpaper.getHeight();

            scale = getBoundsWidth() / maxDimension;

            if (scaledWallpaper.getWidth() > 0 && scaledWallpaper.getHeight() > 0 && scale > 0)
                scaledWallpaper = Bitmap.createScaledBitmap(scaledWallpaper, (int) (scaledWallpaper.getWidth() * scale),
                        (int) (scaledWallpaper.getHeight() * scale), true);

            // Rebuilt from the scaled bitmap so the ambient copy has the same size.
            createGrayscaleBackground();
        }

        drawFrame();
    }

    /**
     * Compares case-insensitively against the analog string resource; any other name, unknown ones
     * included, falls back to DIGITAL with a size based on screenShape.
     */
    void applyStyleName(String styleName) {
        if (styleName.equalsIgnoreCase(getString(StringResources.analog))) {
            faceStyle = FaceStyle.ANALOG;
            textPaint.setTextSize(getResources().getDimension(DimenResources.analog_text_size));
        } else {
            faceStyle = FaceStyle.DIGITAL;

            if (screenShape == ScreenShape.CIRCLE)
                textPaint.setTextSize(getResources().getDimension(DimenResources.digital_text_size_round));
            else
                textPaint.setTextSize(getResources().getDimension(DimenResources.digital_text_size_square));
        }
    }

    private static boolean isDarkColor(int color) {
        // Uses luma weights on 0–255 channels and ignores alpha. Example: gray 128,128,128 gives 1
        // − 128/255 ≈ 0.498, so it counts as light and gets a black shadow.
        return (1 - ((0.299 * Color.red(color)) + (0.587 * Color.green(color)) + (0.114 * Color.blue(color))) / 255) >= 0.5;
    }

    /**
     * Needs scaledWallpaper to be non-null; a zero-saturation ColorMatrix draws a grayscale copy
     * at the same size.
     */
    private void createGrayscaleBackground() {
        ambientWallpaper = Bitmap.createBitmap(scaledWallpaper.getWidth(), scaledWallpaper.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(ambientWallpaper);
        Paint ambientPaint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ambientPaint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvas.drawBitmap(scaledWallpaper, 0, 0, ambientPaint);
    }

    final void onTimeChanged() {
        // The old values are saved before setToNow so syncTime compares consecutive calls; the
        // default zone ID is written each time, so a system zone switch shows up in isZoneChanged.
        lastTime.copyFrom(currentTime);
        currentTime.setToNow();
        currentTime.timezone = TimeZone.getDefault().getID();
        syncTime(lastTime, currentTime);
        boolean is24Hour = DateFormat.is24HourFormat(this);

        // syncTime used the old preference, so a 12/24-hour switch forces an immediate rebuild.
        if (is24Hour != this.is24Hour) {
            this.is24Hour = is24Hour;
            refreshTimeText();
        }

        drawFrame();
    }

    private WatchTime getCurrentTime() {
        return currentTime;
    }

    private void refreshTimeText() {
        updateTimeText(getCurrentTime());
    }

    final void drawFrame() {
        // lockCanvas can return null when the surface is not ready; then nothing is drawn and no
        // reload happens, and the finally posts the canvas even if drawing throws.
        Canvas canvas = renderEngine.getSurfaceHolder().lockCanvas();

        if (canvas != null) {
            boolean reload;
            try {
                reload = drawFace(canvas);
            } finally {
                renderEngine.getSurfaceHolder().unlockCanvasAndPost(canvas);
            }

            // The reload is deferred until the frame is posted. loadWallpaper itself requests
            // another frame.
            if (reload)
                loadWallpaper(getString(wallpaper.getNameResId()));
        }
    }

    private boolean is24HourFormat() {
        return this.is24Hour;
    }

    final WatchMode getWatchMode() {
        // Example: ambient, burn-in and low-bit all set give LOW_BIT_BURN_IN; ambient alone gives
        // AMBIENT; not ambient gives INTERACTIVE whatever the other flags.
        if (!inAmbientMode) return WatchMode.INTERACTIVE;

        if (burnInMode)
            return lowBitMode ? WatchMode.LOW_BIT_BURN_IN : WatchMode.BURN_IN;
        else
            return lowBitMode ? WatchMode.LOW_BIT : WatchMode.AMBIENT;
    }

    private int getBoundsWidth() {
        return bounds.width();
    }

    private int getBoundsHeight() {
        return bounds.height();
    }

    final long getUpdateIntervalMillis() {
        // One second, matching the second hand and the h:mm:ss text in INTERACTIVE.
        return DateUtils.SECOND_IN_MILLIS;
    }

    private void enterInteractive() {
        refreshTimeText();
        updatePaint();
    }

    private void enterAmbient() {
        refreshTimeText();
        updatePaint();
    }

    private void enterLowBit() {
        refreshTimeText();
        updatePaint();
    }

    private void enterBurnIn() {
        refreshTimeText();
        updatePaint();
    }

    private void updatePaint() {
        // Only AMBIENT forces white text on a black shadow; low-bit and burn-in keep the
        // wallpaper-derived colors. Outside round screens the existing alignment is left as is.
        if (getWatchMode() == WatchMode.AMBIENT) {
            textPaint.setColor(Color.WHITE);
            textPaint.setShadowLayer(6, 0, 0, Color.BLACK);
        } else {
            textPaint.setColor(textColor);
            textPaint.setShadowLayer(6, 0, 0, shadowColor);
        }

        if (screenShape == ScreenShape.CIRCLE)
            textPaint.setTextAlign(Paint.Align.CENTER);
    }

    final WatchFaceStyle createStyle() {
        // Fixed style built from constant arguments; no field of the face changes it.
        return new android.support.wearable.watchface.h(this).a(0)
                .d(0).e(1).b(Color.TRANSPARENT).c(Color.TRANSPARENT).f(3).i(17).h(0x35)
                .a(false).a();
    }

    @Override
    public android.support.wearable.watchface.e a() {
        return renderEngine;
    }

    /**
     * Called on every loadWallpaper for both findEntry and the fallback getDefaultEntry.
     */
    protected abstract WallpaperProvider getWallpaperProvider();

    @Override
    public void onCreate() {
        // Creates both paints and loads the font; setColor, applyScreenShape, applyStyleName,
        // loadWallpaper and drawFrame all use these paints, so they depend on this having run.
        super.onCreate();

        Typeface face = Typeface.createFromAsset(getAssets(), "beaufortforlol.otf");

        backgroundPaint = new Paint();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(face);
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        // Returns a(), so every call yields the same renderEngine.
        return a();
    }

}
