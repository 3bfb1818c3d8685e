package com.callevik.attendee.database;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Locale;

/**
 * Holds an amount as an integer count of the currency's minor units, e.g. 1234 with "USD" is
 * 12.34.
 */
public class Price {
    @Nullable
    @SerializedName("currency")
    protected String currency;
    @SerializedName("value")
    protected int value;

    public Price() {}

    public Price(@Nullable String currency) {
        this.currency = currency;
    }

    public Price(@Nullable String currency, BigDecimal amount) {
        this.currency = currency;
        updateValue(amount);
    }

    @NonNull
    public String getCurrency() {
        // Never returns null, so equals can compare currencies without a null check.
        return currency == null ? "" : currency;
    }

    public void setCurrency(@Nullable String currency) {
        this.currency = currency;
    }

    public boolean isZero() {
        return value == 0;
    }

    /**
     * Returns the value as a BigDecimal, correctly taking into account the currency type.
     * @return The value.
     */
    public BigDecimal getValue() {
        /*
        if no currency is provided, it means that the price is zero.
        it would be better to perform this check at a higher level,
        but if we try to find out the exponent of a null currency,
        we'll get a NullPointerException, so we need to make sure
        that no one is trying to send us a non-zero value without a
        currency code
       */
        if (currency == null) {
            if (value != 0) {
                throw new AssertionError("null currency and non-zero value");
            }
            return BigDecimal.ZERO;
        }
        // An unknown currency code makes Currency.getInstance throw IllegalArgumentException.
        Currency currencyObject = Currency.getInstance(currency);
        int exponent = currencyObject.getDefaultFractionDigits();
        BigDecimal bd = new BigDecimal(value);
        // With two fraction digits, 1234 becomes 12.34; with zero digits, 1234 stays 1234.
        return bd.movePointLeft(exponent);
    }

    public String toApiFormat() {
        // Produces "USD,1234" style output; a null currency prints as "null".
        return String.format(Locale.US, "%s,%s", currency, value);
    }

    /**
     * Sets the value, correctly determining exponent and such.
     *
     * @param value  The new amount
     * @param currencyCode e.g. "USD"
     */
    public void setValue(BigDecimal value, String currencyCode) {
        currency = currencyCode;
        Currency currencyObject= Currency.getInstance(currencyCode);
        int exponent = currencyObject.getDefaultFractionDigits();
        // Integer.valueOf parses the plain string, so a scaled value with leftover decimals, e.g.
        // 12.345 USD to "1234.5", throws NumberFormatException, as do amounts beyond int range.
        this.value = Integer.valueOf(value.movePointRight(exponent).toString());
    }

    public void updateValue(BigDecimal bd) {
        // Without a currency only a zero value is accepted; the given amount is then ignored.
        if (currency == null) {
            if (value != 0) {
                throw new NullPointerException("currency is null");
            }
            return;
        }
        Currency currencyObject = Currency.getInstance(currency);
        int exponent = currencyObject.getDefaultFractionDigits();
        value = Integer.valueOf(bd.movePointRight(exponent).toString());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Price) {
            Price price = (Price) o;
            // Compares via getValue, so a null currency with a non-zero value throws
            // AssertionError here.
            return price.getValue().equals(getValue()) &&
                    price.getCurrency().equals(getCurrency());
        }

        return false;
    }

    @Override
    public String toString() {
        return String.format("<%s %s>", getClass().getSimpleName(), toApiFormat());
    }
}
