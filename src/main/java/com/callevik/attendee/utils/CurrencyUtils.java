package com.callevik.attendee.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.callevik.attendee.database.DiscountCode;
import com.callevik.attendee.database.NewEventDetails;
import com.callevik.attendee.database.Price;
import com.callevik.attendee.database.TicketAvailability;
import com.callevik.ngapi.R;
import com.callevik.utilities.ELog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Currency operations (formatting etc.)
 */
public class CurrencyUtils {

    private static final String sNBSP = "\u00A0";
    private static final String TAG = CurrencyUtils.class.getSimpleName();

    /**
     * The string buffer we use for formatting.
     */
    static StringBuffer sFormatBuffer = new StringBuffer(20);

    /**
     * Format a price for UI purposes
     *
     * @param price Price to format
     * @return Formatted price, including a leading (currency) symbol
     */
    public static String formatPrice(@NonNull Price price) {
        return formatPrice(price, false);
    }

    public static String formatPrice(@NonNull Price price, boolean addDollarAmountSuffix) {
        // The suffix flag also turns on trimming, so prices shown with it are whole numbers
        // without decimals.
        return formatCurrency(price.getCurrency(), price.getValue(), addDollarAmountSuffix,
            addDollarAmountSuffix);
    }

    /**
     * Format an off-amount for UI purposes
     *
     * @param amountOff Off amount to format
     * @param includeSymbol Include the currency symbol in the formatted amount off
     * @return Formatted amount off
     */
    public static String formatAmountOff(@NonNull DiscountCode.AmountOff amountOff, boolean includeSymbol) {
        return formatCurrency(amountOff.getCurrency(), amountOff.getValue(), false, false, includeSymbol);
    }

    /**
     * Format a currency amount for UI purposes
     *
     * @param currencyName          Name of the currency
     * @param value                 Amount to format
     * @param addDollarAmountSuffix If true, round the amount up to a whole number without decimals
     * @param trimTrailingZeros     If true, and the minor currency unit (e.g. cent) is 0, trim it out.
     * @param includeSymbol         Should the symbol be included
     * @return Formatted amount
     */
    public static String formatCurrency(@NonNull String currencyName, BigDecimal value,
                                        boolean addDollarAmountSuffix, boolean trimTrailingZeros, boolean includeSymbol) {
        Locale currentLocale = Locale.getDefault();
        String symbol = CurrencyUtils.getCurrencySymbol(currencyName);
        int decimals;

        try {
            java.util.Currency currency = java.util.Currency.getInstance(currencyName);
            decimals = currency.getDefaultFractionDigits();
        } catch (IllegalArgumentException | NullPointerException e) {
            ELog.e(TAG, "can't parse currency name " + currencyName);
            // Unknown or null currency codes fall back to two fraction digits.
            decimals = 2;
        }
        if (addDollarAmountSuffix) {
            decimals = 0;
            // Rounds toward positive infinity: 12.01 becomes 13, while -12.99 becomes -12.
            value = value.setScale(0, BigDecimal.ROUND_CEILING);
        }

        NumberFormat nf = NumberFormat.getInstance(currentLocale);

        // With both flags set, the value was already rounded to scale 0 above, so no fraction
        // digits are shown either way.
        nf.setMaximumFractionDigits(trimTrailingZeros && addDollarAmountSuffix ? 0 : decimals);
        nf.setMinimumFractionDigits(trimTrailingZeros && addDollarAmountSuffix ? 0 : decimals);

        // The buffer is a shared static field, so this method is not reentrant; concurrent calls
        // would interleave their output. Clearing it first drops text left by the previous call.
        sFormatBuffer.setLength(0);
        if (includeSymbol) {
            sFormatBuffer.append(symbol);
        }
        nf.format(value, sFormatBuffer, new FieldPosition(0));
        String result = sFormatBuffer.toString();

        // Trailing-zero trimming runs on the formatted text, so it depends on the default locale's
        // decimal separator; "12.00" becomes "12", but "12.50" stays "12.50" because the pattern
        // needs only zeros after the separator.
        if (trimTrailingZeros && !addDollarAmountSuffix) {
            final char sep = DecimalFormatSymbols.getInstance(Locale.getDefault()).getDecimalSeparator();
            // Escape the decimal separator so it is matched literally in the regular expression.
            String trailingZeros = Pattern.quote("" + sep) + "0+$";
            result = result.replaceAll(trailingZeros, "");
        }

        return result;
    }

    /**
     * Format a currency amount for UI purposes
     *
     * @param currencyName          Name of the currency
     * @param value                 Amount to format
     * @param addDollarAmountSuffix If true, round the amount up to a whole number without decimals
     * @param trimTrailingZeros     If true, and the minor currency unit (e.g. cent) is 0, trim it out.
     * @return Formatted amount, including a leading (currency) symbol
     */
    public static String formatCurrency(@NonNull String currencyName, BigDecimal value,
            boolean addDollarAmountSuffix, boolean trimTrailingZeros) {
        return formatCurrency(currencyName, value, addDollarAmountSuffix, trimTrailingZeros, true);
    }

    /**
     * Obtain the symbol for a currency
     *
     * @param currencyName Name of the currency
     * @return Currency symbol
     */
    public static String getCurrencySymbol(@NonNull String currencyName) {
        Locale currentLocale = Locale.getDefault();
        String symbol;
        try {
            java.util.Currency currency = java.util.Currency.getInstance(currencyName);
            symbol = currency.getSymbol(currentLocale);
            // Currency.getSymbol returns the code itself when the locale has no symbol; in that
            // case the symbol for the default display locale is tried instead.
            if (TextUtils.equals(symbol, currencyName)) { // no localized symbol: fall back to the default symbol
                symbol = currency.getSymbol();
            }
        } catch (IllegalArgumentException | NullPointerException e) {
            ELog.e(TAG, "can't parse currency name " + currencyName, new Exception());
            // A null name reaches this branch too, and toUpperCase then throws a
            // NullPointerException.
            symbol = currencyName.toUpperCase(currentLocale);
        }
        return symbol;
    }

    /**
     * Format a currency amount for use in an editable input field
     *
     * @param currencyName Name of the currency
     * @param value        Amount to format
     * @return Formatted amount
     */
    public static String formatCurrencyForEditing(String currencyName, BigDecimal value) {
        int decimals;

        try {
            java.util.Currency currency = java.util.Currency.getInstance(currencyName);
            decimals = currency.getDefaultFractionDigits();
        } catch (IllegalArgumentException e) {
            ELog.e(TAG, "can't parse currency name " + currencyName);
            decimals = 2;
        }

        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        // FLOOR truncates rather than rounds, so an editable value never grows: 9.999 in a
        // two-digit currency becomes 9.99. Grouping is off so the text can be parsed back.
        nf.setRoundingMode(RoundingMode.FLOOR);
        nf.setMaximumFractionDigits(decimals);
        nf.setMinimumFractionDigits(decimals);
        String result = nf.format(value);
        return result;
    }

    /**
     * Overload for format currency when the value is a string
     */
    public static String formatCurrency(String currencyName, String value,
                                        boolean addDollarAmountSuffix, boolean trimTrailingZeros) {
        return formatCurrency(currencyName, new BigDecimal(value), addDollarAmountSuffix, trimTrailingZeros);
    }


    /**
     * Format a price to be used in an editable text view
     *
     * @param price Price to format
     * @return Formatted price
     */
    public static String formatPriceForEditing(@NonNull Price price) {
        return formatCurrencyForEditing(price.getCurrency(), price.getValue());
    }

    /**
     * Get the decimal seperator for the default locale
     *
     * @return decimal seperator
     */
    public static char getCurrencyDecimalSeperator() {
        return DecimalFormatSymbols.getInstance(Locale.getDefault()).getDecimalSeparator();
    }

    /**
     * Get the default amount of decimal places for the currency of the default locale
     *
     * @return # of decimal places
     */
    public static int getCurrencyDecimalPlacesCount() {
        // Throws if the default locale has no country, because no currency can be derived from it.
        return java.util.Currency.getInstance(Locale.getDefault()).getDefaultFractionDigits();
    }

    public static String formatTicketPriceRange(Context context, @NonNull NewEventDetails event) {
        String ticketPriceRange;

        // A free event, per the mobile display flag, wins over any availability data; a null
        // display falls through to the price checks.
        if (event.getMobileDisplay() != null && !event.getMobileDisplay().isPaid()) {
            ticketPriceRange = context.getString(R.string.event_price_free);
        } else {
            TicketAvailability prices = event.getTicketAvailability();
            if (prices == null || prices.getMinimum() == null
                    || prices.getMaximum() == null) {
                ticketPriceRange = "";
            } else if (prices.getMaximum().isZero()) {
                ticketPriceRange = context.getString(R.string.event_price_donations);
            } else if (prices.getMaximum().equals(prices.getMinimum())) {
                ticketPriceRange = CurrencyUtils.formatPrice(
                        prices.getMaximum(), true);
            } else {
                // The non-breaking spaces around the dash keep a range such as "$10 - $20" on one
                // line.
                ticketPriceRange = String.format("%s%s-%s%s",
                        CurrencyUtils.formatPrice(prices.getMinimum(), true),
                        sNBSP,
                        sNBSP,
                        CurrencyUtils.formatPrice(prices.getMaximum(), true));
            }
        }

        return ticketPriceRange;
    }

    /**
     * Returns true if the String is a number.
     */
    public static boolean isNumber(String number) {
        boolean isNumber = false;

        if (number != null) {
            try {
                // Accepts anything Double.valueOf parses, including "NaN", "Infinity" and a
                // trailing "d" or "f".
                double d = Double.valueOf(number);
                isNumber = true;
            } catch (NumberFormatException e) {
                // Ignore it.
            }
        }

        return isNumber;
    }
}
