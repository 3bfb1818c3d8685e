/*
 * Makes a Currency parcelable by writing it as a Serializable and reading it back the same way.
 * Display name and symbol use the device's default locale at call time. Equality and hashing
 * delegate to the wrapped Currency.
 */
package com.callevik.shared.objects;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

/**
 * A Parcelable version of java.util.Currency that knows how to list all of the available currencies.
 */
public class ParcelableCurrency implements Parcelable {
    /**
     * Order follows the Set returned by Currency.getAvailableCurrencies, which is not sorted.
     */
    public static List<ParcelableCurrency> allCurrencies() {
        List<ParcelableCurrency> list = new ArrayList<>();
        for (Currency cur: Currency.getAvailableCurrencies()) {
            ParcelableCurrency pc = new ParcelableCurrency(cur);
            list.add(pc);
        }
        return list;
    }

    /**
     * Currency.getInstance throws IllegalArgumentException for a code it does not know and
     * NullPointerException for null.
     */
    public static ParcelableCurrency getCurrency(final String currencyCode) {
        return new ParcelableCurrency(Currency.getInstance(currencyCode));
    }

    /**
     * Reads back the single Serializable that writeToParcel writes, so the two must stay in step.
     */
    protected ParcelableCurrency(Parcel in) {
        mJavaCurrency = (Currency) in.readSerializable();
    }

    public ParcelableCurrency(final Currency currency) {
        mJavaCurrency = currency;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(mJavaCurrency);
    }

    @NonNull
    public String getName() {
        return mJavaCurrency.getDisplayName(Locale.getDefault());
    }

    @NonNull
    public String getSymbol() {
        String symbol = mJavaCurrency.getSymbol(Locale.getDefault());
        // Falls back to the ISO code if the platform returns no symbol.
        if (symbol == null) {
            symbol = getCode();
        }
        return symbol;
    }

    public String getCode() {
        return mJavaCurrency.getCurrencyCode();
    }

    public static final Creator<ParcelableCurrency> CREATOR = new Creator<ParcelableCurrency>() {
        @Override
        public ParcelableCurrency createFromParcel(Parcel in) {
            return new ParcelableCurrency(in);
        }

        @Override
        public ParcelableCurrency[] newArray(int size) {
            return new ParcelableCurrency[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        // Objects of other types fall through to Object.equals, which is false for anything but
        // this same instance.
        if (!(obj instanceof ParcelableCurrency))
            return super.equals(obj);
        return ((ParcelableCurrency)obj).mJavaCurrency.equals(mJavaCurrency);
    }

    @Override
    public int hashCode() {
        return mJavaCurrency.hashCode();
    }

    /**
     * Null only if a caller passes null to the constructor; every getter then throws a
     * NullPointerException.
     */
    Currency mJavaCurrency;
}
