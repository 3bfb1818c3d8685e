/*
 * Stores an amount as an integer number of minor units plus a currency code, and converts to and
 * from BigDecimal using the currency's default fraction digits. A null currency is allowed only
 * with a zero value, and getValue and updateValue enforce that. toApiFormat produces
 * "CODE,minorUnits", while equals and add work on the converted decimal amounts.
 */
package com.callevik.shared.objects;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.shared.utilities.NumberUtils;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Currency;
import java.util.Locale;

public class Price {
    @SerializedName("currency")
    @Nullable
    protected String currency;

    /**
     * Held in minor units: 1050 with "USD" means 10.50, while with "JPY" it means 1050.
     */
    @SerializedName("value")
    protected int value;

    public Price() {
        // used by gson
    }

    public Price(@Nullable String currency) {
        this.currency = currency;
    }

    /**
     * With a null currency, updateValue returns early and the value stays 0.
     */
    public Price(@Nullable String currency, BigDecimal value) {
        this.currency = currency;
        updateValue(value);
    }

    @NonNull
    public static Price priceFromLocaleString(@Nullable String currencyCode, @Nullable String localizedValue)
            throws ParseException {
        // A NumberFormatException from parsing becomes a ParseException at offset 0; exceptions
        // from building the Price itself pass through unchanged.
        try {
            BigDecimal value = NumberUtils.parseNumber(localizedValue);
            return new Price(currencyCode, value);
        } catch (NumberFormatException e) {
            throw new ParseException(localizedValue, 0);
        }
    }

    @NonNull
    public String getCurrency() {
        return currency == null ? "" : currency;
    }

    public void setCurrency(@Nullable String currency) {
        this.currency = currency;
    }

    public boolean isZero() {
        return value == 0;
    }

    public BigDecimal getValue() {
        // A null currency yields zero, or an AssertionError if a non-zero value was set directly.
        if (currency == null) {
            if (value != 0) {
                throw new AssertionError("null currency and non-zero value");
            }
            return BigDecimal.ZERO;
        }

        Currency javaCurrency = Currency.getInstance(currency);
        int fractionalDigits = javaCurrency.getDefaultFractionDigits();

        BigDecimal myValue = new BigDecimal(value);
        // Shifts by the fraction digits: 1050 with USD's 2 digits gives 10.50. An unknown code
        // makes Currency.getInstance throw IllegalArgumentException.
        myValue = myValue.movePointLeft(fractionalDigits);
        return myValue;
    }

    public String toApiFormat() {
        // A null currency prints as "null", for example "null,0".
        return String.format(Locale.US, "%s,%s", currency, value);
    }

    /**
     * Sets the currency before converting. 10.5 in USD becomes 1050. Input such as 10.505 leaves
     * "1050.5", and Integer.valueOf then throws NumberFormatException; it throws the same for
     * results beyond int range.
     */
    public void setValue(BigDecimal newValue, String currency) {
        this.currency = currency;
        Currency javaCurrency = Currency.getInstance(currency);

        newValue = newValue.movePointRight(javaCurrency.getDefaultFractionDigits());
        value = Integer.valueOf(newValue.toString());
    }

    /**
     * Converts with the currency already held, following the same minor-unit rules as setValue.
     */
    public void updateValue(BigDecimal newValue) {
        if (currency == null) {
            if (value != 0) {
                throw new NullPointerException("currency is null");
            }
            return;
        }

        Currency javaCurrency = Currency.getInstance(currency);
        BigDecimal myValue = newValue.movePointRight(javaCurrency.getDefaultFractionDigits());
        value = Integer.valueOf(myValue.toString());
    }

    @Override
    public boolean equals(Object obj) {
        // BigDecimal.equals also compares scale, but two amounts in the same currency share a
        // scale because both come from the same movePointLeft.
        if (obj instanceof Price) {
            Price p = (Price)obj;
            return (p.getValue().equals(getValue()) && p.getCurrency().equals(getCurrency()));
        }
        return false;
    }

    public Price add(Price other) {
        // Currencies are compared through getCurrency, so a null currency and "" count as the
        // same; the sum goes back through the constructor to become minor units again.
        if (!TextUtils.equals(other.getCurrency(), getCurrency())) {
            throw new IllegalArgumentException("currency mismatch");
        }

        BigDecimal total = other.getValue().add(getValue());
        return new Price(currency, total);
    }

    @Override
    public String toString() {
        return String.format("<%s %s>", getClass().getSimpleName(), toApiFormat());
    }
}
