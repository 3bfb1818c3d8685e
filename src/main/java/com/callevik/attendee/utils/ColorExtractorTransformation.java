/*
 * Derives a representative color for an image from its edge pixels while Picasso loads it, and
 * stores that color in a static map keyed by the image url. transform returns the bitmap
 * unchanged, so filling the map is its only effect. getAppearance reads the map later. Until
 * transform has run for a url, it returns the caller's default, or light gray when that default is
 * 0.
 */
package com.callevik.attendee.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.view.Gravity;

import com.callevik.utilities.ELog;
import com.squareup.picasso.Transformation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class ColorExtractorTransformation implements Transformation {
    private static final transient String TAG = ColorExtractorTransformation.class.getName();

    /**
     * Shared by every instance and by getAppearance. Entries are added per url and never removed.
     */
    private static final Map<String, Integer> CACHE = new HashMap<>();

    @ColorInt
    public static int getAppearance(String url, @ColorInt int defaultColor) {
        // A cached color takes priority over defaultColor. Without an entry, 0 is replaced by
        // light gray and any other default is returned unchanged.
        if (CACHE.containsKey(url) && CACHE.get(url) != null) {
            defaultColor = CACHE.get(url);
        } else if (defaultColor == 0) {
            defaultColor = Color.LTGRAY;
        }

        return defaultColor;
    }

    String url;

    public ColorExtractorTransformation(String url) {
        this.url = url;
    }

    @Override
    public String key() {
        // Picasso uses this key to tell transformed results apart, so including the url gives each
        // image its own key.
        return "extractColor(" + url + ")";
    }

    @Override
    public Bitmap transform(Bitmap source) {

        try {
            // Any exception is logged and leaves the cache as it was, and the source is still
            // returned so the load goes on. For a 0x0 bitmap the buffer is empty and averageRGB
            // divides by zero; that exception is caught here.
            int color = averageBorder(source);
            CACHE.put(url, color);
        } catch (Exception ex) {
            ELog.e(TAG, "exception extracting color", ex);
        }

        return source;
    }

    /**
     * Extracts a color from the border pixels: the dominant color if there is one,
     * otherwise the opaque average of the border.
     */
    public int averageBorder(Bitmap bm) {
        int w = bm.getWidth();
        int h = bm.getHeight();

        // The buffer has 5w+2h slots, and the calls below fill them exactly: four TOP rows of w,
        // one BOTTOM row of w, then the LEFT and RIGHT columns of h each. For w=10 and h=6 that
        // makes 62 entries.
        int pixels[] = new int[2 * w + 2 * h + 3 * w];

        // Each TOP call reads row 0, so the top edge takes 4w of the slots and counts four times
        // as much as any other edge, both in the run search and in the average.
        int p = 0;

        // top
        p = getPixels(bm, pixels, p, Gravity.TOP);

        // 2nd top
        p = getPixels(bm, pixels, p, Gravity.TOP);

        // 3rd top
        p = getPixels(bm, pixels, p, Gravity.TOP);

        // 4th top
        p = getPixels(bm, pixels, p, Gravity.TOP);

        // bottom
        p = getPixels(bm, pixels, p, Gravity.BOTTOM);

        // left
        p = getPixels(bm, pixels, p, Gravity.LEFT);

        // right
        p = getPixels(bm, pixels, p, Gravity.RIGHT);

        Integer mass = findMassiveBias(pixels);
        if (mass != null) {
            return mass;
        } else {
            // Reached only when every pixel is opaque and no single color passes 40%. The alpha
            // bits are forced to 0xff.
            return 0xff000000 | averageRGB(pixels);
        }
    }

    /**
     * Copies one edge into pixels starting at offset p and returns the offset just past it.
     * Columns use stride 1 and width 1, so their h pixels land in consecutive slots. Any other
     * gravity throws.
     */
    int getPixels(
            Bitmap bm,
            int[] pixels,
            int p,
            int gravity) {
        int w = bm.getWidth();
        int h = bm.getHeight();

        switch (gravity) {
            case Gravity.TOP:
                bm.getPixels(pixels, p, w, 0, 0, w, 1);
                p += w;
                break;
            case Gravity.BOTTOM:
                bm.getPixels(pixels, p, w, 0, h - 1, w, 1);
                p += w;
                break;
            case Gravity.LEFT:
                bm.getPixels(pixels, p, 1, 0, 0, 1, h);
                p += h;
                break;
            case Gravity.RIGHT:
                bm.getPixels(pixels, p, 1, w - 1, 0, 1, h);
                p += h;
                break;
            default:
                throw new RuntimeException("bad gravity");
        }
        return p;
    }

    /**
     * Returns white if any pixel is transparent. Otherwise, if a single color has a
     * massive bias (>40%), returns it unadulterated; else null.
     */
    Integer findMassiveBias(int[] colors) {
        // Sorting puts equal colors next to each other, so a single pass can find the longest run.
        // It also reorders the caller's array.
        Arrays.sort(colors);

        Integer longestRunColor = null;
        int longestRun = 0;

        Integer currentRunColor = null;
        int currentRun = 0;

        for (final int col : colors) {
            // The first non-opaque pixel ends the scan with white, so any transparent border pixel
            // gives white whatever the other pixels are.
            if (Color.alpha(col) < 255) {
                return Color.WHITE;
            }
            if (currentRunColor != null && currentRunColor == col) {
                currentRun++;
            } else {
                currentRun = 1;
                currentRunColor = col;
            }

            if (currentRun > longestRun) {
                longestRunColor = currentRunColor;
                longestRun = currentRun;
            }
        }

        // The longest run must be longer than 40% of the entries. With 62 entries the limit is
        // 24.8, so 25 equal pixels qualify and 24 do not.
        if (longestRun > colors.length * .40 && longestRunColor != null) {
            return 0xff000000 | longestRunColor;
        }
        return null;
    }

    /**
     * Averages each channel separately over all entries and packs the four results back into one
     * color.
     */
    public static int averageRGB(int[] rgbs) {
        long rSum = 0;
        long gSum = 0;
        long bSum = 0;
        long aSum = 0;

        for (final int col : rgbs) {
            rSum += Color.red(col);
            gSum += Color.green(col);
            bSum += Color.blue(col);
            aSum += Color.alpha(col);
        }

        // The long divisions truncate before Math.round sees them, so a red sum of 511 over 2
        // pixels gives 255.
        return Color.argb(Math.round(aSum / rgbs.length), Math.round(rSum / rgbs.length), Math.round(gSum / rgbs.length), Math.round(bSum / rgbs.length)
        );
    }


}
