package com.callevik.shared.utilities;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * Utility class with helper methods that pertain to number operations.
 */
public class NumberUtils {

    @NonNull
    public static Spannable getFormattedProgressSpannable(final int current, final int max, @ColorInt final int color) {
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());

        String ticketsSold = numberFormat.format(current);
        String goal = numberFormat.format(max);

        // Construct the string with two distinct numbers with non-breaking spaces in place of
        // normal spaces around the separator to ensure that these stay on the same line.
        Spannable countSpan = new SpannableString(String.format("%s\u00A0/\u00A0%s", ticketsSold, goal));

        // Set the color of tickets sold.
        countSpan.setSpan(new ForegroundColorSpan(color),
                0, ticketsSold.length(), 0);

        return countSpan;
    }

    public static boolean isNumber(final String n) {
        boolean isNumber = false;
        if (n != null && n.length() != 0) {
            try {
                // Accepts anything parseDouble does, including "NaN", "Infinity", "1e5" and
                // surrounding whitespace.
                Double.parseDouble(n);
                isNumber = true;
            } catch (NumberFormatException e) {
                // Do nothing.
            }
        }
        return isNumber;
    }

    public static BigDecimal parseNumber(String number) throws ParseException {
        // Uses default-locale symbols, so "1,5" parses differently in US and German locales.
        // Trailing text is ignored, and ParseException is thrown only when nothing at the start
        // parses.
        DecimalFormat df = new DecimalFormat();
        df.setParseBigDecimal(true);
        return (BigDecimal) df.parse(number);
    }

    public static String formatNumber(int number) {
        return NumberFormat.getNumberInstance(Locale.getDefault()).format(number);
    }
}
