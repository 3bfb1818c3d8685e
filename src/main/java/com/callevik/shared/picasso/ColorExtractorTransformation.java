/*
 * A Picasso transformation that returns the image unchanged but records a color taken from its
 * border pixels in a static map keyed by image URL. Views later read that color through
 * getAppearance, which falls back to a given color or light gray. transform collects the edges
 * into one array with getPixels. averageBorder then returns either the single color that covers
 * more than 40% of those samples, found by findMassiveBias, or the opaque average from averageRGB.
 * The map is a plain HashMap shared by every instance.
 */
package com.callevik.shared.picasso;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.view.Gravity;

import com.callevik.legacy.common.logs.ELog;
import com.squareup.picasso.Transformation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * IMPORTANT
 *
 * This is static so that views which use these colors can reload and keep track of their
 * styles properly.
 *
 * When an image view is recycled the style should be applied _before_ the next image is loaded.
 * Otherwise recycling will be broken.
 */
@SuppressLint("RtlHardcoded")
public final class ColorExtractorTransformation implements Transformation
{
    private final static Map<String, Integer> CACHE = new HashMap<>();

    @ColorInt
    public static int getAppearance(String url, int alternate)
    {
        // Returns the cached color for the URL when one is present; an alternate of 0 counts as no
        // alternate, so light gray is returned instead.
        if (CACHE.containsKey(url) && CACHE.get(url) != null)
        {
            return CACHE.get(url);
        }
        else
        {
            // no color in cache
            return alternate != 0 ? alternate : Color.LTGRAY;
        }
    }

    String mUrl;
    public ColorExtractorTransformation(String imageUrl)
    {
        mUrl = imageUrl;
    }

    @Override
    public String key()
    {
        // Picasso tells transformed results apart by this key, so it carries the URL to keep each
        // image's entry separate.
        return "extractColor(" + mUrl + ")";
    }

    /**
     * @return the source bitmap, unchanged
     */
    @Override
    public Bitmap transform(Bitmap source)
    {
        try
        {
            int color = averageBorder(source);

            // On any failure the exception is logged and the map entry for this URL is left as it
            // was, so getAppearance keeps returning its previous answer.
            CACHE.put(mUrl, color);
        }
        catch (Exception e)
        {
            ELog.e("exception extracting color", e);
        }
        return source;
    }

    public int averageBorder(Bitmap bitmap)
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // This equals 5*width + 2*height, which is five full rows and two full columns; for
        // example, a 100x50 bitmap gives 600 slots: four top rows of 100, one bottom row of 100,
        // and left and right columns of 50 each.
        int totalSize = 2 * width + 2 * height + 3 * width;

        int[] pixels = new int[totalSize];

        int offset = 0;

        // The top row is copied four times, so it weighs four times as much as each other edge in
        // both the run search and the average.
        offset = getPixels(bitmap, pixels, offset, Gravity.TOP);
        offset = getPixels(bitmap, pixels, offset, Gravity.TOP);
        offset = getPixels(bitmap, pixels, offset, Gravity.TOP);
        offset = getPixels(bitmap, pixels, offset, Gravity.TOP);

        offset = getPixels(bitmap, pixels, offset, Gravity.BOTTOM);
        offset = getPixels(bitmap, pixels, offset, Gravity.LEFT);
        getPixels(bitmap, pixels, offset, Gravity.RIGHT);

        // findMassiveBias sorts the array in place; the average computed afterwards is a plain sum
        // and does not depend on order.
        Integer bias = findMassiveBias(pixels);

        if (bias != null)
        {
            return bias;
        }
        else
        {
            // The alpha of the average is forced to fully opaque.
            return 0xFF000000 | averageRGB(pixels);
        }
    }

    @SuppressLint({"RtlHardcoded", "UnusedAssignment"})
    int getPixels(Bitmap bitmap, int[] pixelStore, int offset, int position)
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        if (position == Gravity.TOP)
        {
            // This copies one row with stride equal to width. Each branch returns the advanced
            // offset so that the next call writes after it.
            bitmap.getPixels(pixelStore, offset, width, 0, 0, width, 1);
            offset += width;
        }
        else if (position == Gravity.BOTTOM)
        {
            bitmap.getPixels(pixelStore, offset, width, 0, height - 1, width, 1);
            offset += width;
        }
        else if (position == Gravity.LEFT)
        {
            // With a width of 1 and a stride of 1, each pixel of the column lands in the next
            // array slot.
            bitmap.getPixels(pixelStore, offset, 1, 0, 0, 1, height);
            offset += height;
        }
        else if (position == Gravity.RIGHT)
        {
            bitmap.getPixels(pixelStore, offset, 1, width - 1, 0, 1, height);
            offset += height;
        }
        else
        {
            // Any other gravity value throws.
            throw new RuntimeException("bad gravity");
        }
        return offset;
    }

    Integer findMassiveBias(int[] values)
    {
        Arrays.sort(values);
        int longestRunLength = 0;
        int runLength = 0;
        Integer currentRunValue = null;
        Integer longestRunValue = null;

        for (int value : values)
        {
            // The first pixel that is not fully opaque ends the search and returns -1, which as a
            // color int is opaque white; averageBorder then uses that color instead of the
            // average.
            if (Color.alpha(value) < 0xFF)
            {
                // no alpha images!
                return -1;
            }

            // currentRunValue is a boxed Integer, and comparing it with an int unboxes it, so this
            // compares values and not references.
            if (currentRunValue != null && currentRunValue == value)
            {
                runLength += 1;
            }
            else
            {
                currentRunValue = value;
                runLength = 1;
            }

            if (runLength > longestRunLength)
            {
                longestRunLength = runLength;
                longestRunValue = currentRunValue;
            }
        }

        // The longest run must exceed 40% of all samples; for example, with 600 samples it needs
        // at least 241 equal values.
        if (longestRunLength > values.length * .4 && longestRunValue != null)
        {
            return 0xFF000000 | longestRunValue;
        }
        else
        {
            return null;
        }
    }

    public static int averageRGB(int[] values)
    {
        long red = 0;
        long green = 0;
        long blue = 0;
        long alpha = 0;

        for (int value : values)
        {
            red += Color.red(value);
            green += Color.green(value);
            blue += Color.blue(value);
            alpha += Color.alpha(value);
        }

        // The channel sums are longs and are divided in integer arithmetic, so the result is
        // truncated before Math.round sees it; for example, a red sum of 1001 over 4 pixels gives
        // 250.
        return Color.argb(Math.round(alpha / values.length),
            Math.round(red / values.length),
            Math.round(green / values.length),
            Math.round(blue / values.length));
    }
}
