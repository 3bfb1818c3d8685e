/*
 * Builds a locale-formatted "sold / max" progress label in which only the sold count is drawn in
 * the given colour.
 */
package com.callevik.attendee.utils;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtils {

    @NonNull
    public static Spannable getFormattedProgressSpannable(int sold, int max, @ColorInt int progressColor) {
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
        String soldFormat = numberFormat.format(sold);

        Spannable progress = new SpannableString(String.format("%s / %s",
                soldFormat,
                numberFormat.format(max)));
        // The span runs from index 0 to the length of the formatted sold count, so sold 1234 and
        // max 5000 in an English locale give "1,234 / 5,000" with only "1,234" coloured.
        progress.setSpan(new ForegroundColorSpan(progressColor), 0, soldFormat.length(), 0);

        return progress;
    }
}
