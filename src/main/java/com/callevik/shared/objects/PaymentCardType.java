/*
 * Lists card brands, maps API brand names onto them, and supplies display names and CVV lengths.
 */
package com.callevik.shared.objects;

import android.text.TextUtils;

import com.callevik.legacy.common.logs.ELog;

import java.util.Locale;

public enum PaymentCardType {
    VISA,
    MASTERCARD,
    AMEX,
    DISCOVER,
    OTHER;

    public static PaymentCardType parse(String name) {
        if (TextUtils.equals(name, "American Express")) {
            // map the long brand name onto the enum constant
            name = "AMEX";
        }

        PaymentCardType cardType;
        try {
            // Matching is case-insensitive under Locale.US, so "visa" gives VISA. An unmatched
            // name is logged and becomes OTHER. A null name throws a NullPointerException here
            // that the catch does not cover.
            cardType = PaymentCardType.valueOf(name.toUpperCase(Locale.US));
        } catch (IllegalArgumentException ex) {
            ELog.w("can't parse card type '" + name + "'", null);
            cardType = PaymentCardType.OTHER;
        }
        return cardType;
    }

    public String toHumanString() {
        String humanString;
        switch (this) {
            case VISA:
                humanString = "Visa";
                break;
            case MASTERCARD:
                humanString = "MasterCard";
                break;
            case AMEX:
                humanString = "Amex";
                break;
            case DISCOVER:
                humanString = "Discover";
                break;
            // Only OTHER reaches this branch, and it yields "OTHER".
            default:
                humanString = toString();
        }
        return humanString;
    }

    /**
     * AMEX cards use a 4-digit code; every other type uses 3.
     */
    public int getCVVLength() {
        return this == AMEX ? 4 : 3;
    }
}
