/*
 * Maps card-brand text to one of five card types, using OTHER for anything unrecognized, and gives
 * each type a display label and a CVV length.
 */
package com.callevik.ngapi.objects;

import android.text.TextUtils;

import com.callevik.utilities.ELog;

import java.util.Locale;

public enum PaymentCardType {
	VISA, MASTERCARD, AMEX, DISCOVER, OTHER;
	
	public static PaymentCardType parse(String raw) {
		// The full brand name is rewritten to the constant name. Matching ignores case through
		// US-locale upper-casing, so "visa" gives VISA. A null raw throws NullPointerException
		// from toUpperCase, and that exception is not caught.
		if (TextUtils.equals(raw, "American Express"))
			raw = "AMEX";
		PaymentCardType found;
		try {
			found = PaymentCardType.valueOf(raw.toUpperCase(Locale.US));
		} catch (IllegalArgumentException ex) {
			ELog.w("PaymentCardType", "can't parse card type '" + raw + "'");
			found = OTHER;
		}
		return found;
	}
	
	public String toHumanString() {
		String readable;
		switch (this) {
		case AMEX:
			readable = "Amex";
			break;
		case MASTERCARD:
			readable = "MasterCard";
			break;
		case VISA:
			readable = "Visa";
			break;
		case DISCOVER:
			readable = "Discover";
			break;
		case OTHER:
		default:
			readable = toString();
			break;
		}
		return readable;
	}
	
	public int getCVVLength() {
		// AMEX uses a 4-digit CVV; every other type uses 3.
		return this == PaymentCardType.AMEX ? 4 : 3;
	}
}
