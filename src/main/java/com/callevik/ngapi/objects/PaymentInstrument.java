/*
 * Describes how a payment is made as a JSON details object that travels between Android components
 * through GsonParcelable. The constructor records the instrument type and marks the two card types
 * as incomplete. The factory methods add card or swipe fields, and toJson wraps the details under
 * a single key. The details cannot be read back through getDetails; only the type can be read,
 * through jsonType.
 */
package com.callevik.ngapi.objects;

import android.os.Parcelable;
import android.util.Base64;

import com.callevik.utilities.GsonParcelable;
import com.google.gson.JsonObject;

import java.util.Locale;

public class PaymentInstrument extends GsonParcelable {
	public static final transient String TAG = PaymentInstrument.class.getSimpleName();

    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<PaymentInstrument>(PaymentInstrument.class);
	
	public static enum Type {
		CASH, CHECK, OFFLINE_PAYPAL, VOUCHER, OTHER, SWIPE, CREDIT
	;}
	
	/**
	 * False for CREDIT and SWIPE when the constructor runs. swipeData sets it to true after adding
	 * the track, while manualCard leaves it as the constructor set it.
	 */
	boolean mComplete;
	final JsonObject mDetails = new JsonObject();
	
	public PaymentInstrument(Type instrumentType) {
		mComplete = true;
		mDetails.addProperty("instrument_type", instrumentType.toString().toUpperCase(Locale.US));
		switch (instrumentType) {
		case CREDIT:
		case SWIPE:
			mComplete = false;
			break;
		}
	}
	
	public static PaymentInstrument swipeData(byte[] track) {
		PaymentInstrument mSelected = new PaymentInstrument(Type.SWIPE);
		mSelected.mComplete = true;
		// NO_WRAP keeps the Base64 text on one line, without line breaks.
		String encoded = Base64.encodeToString(track, Base64.NO_WRAP);
		mSelected.mDetails.addProperty("track_data", encoded);
		return mSelected;
	}
	
	public static PaymentInstrument manualCard(String number, String cvv, String expirationDate, String name, String zip) {
		PaymentInstrument mSelected = new PaymentInstrument(Type.CREDIT);
		// Every run of non-digits is removed, so "4111 1111-1111 1111" is stored as
		// "4111111111111111", and the CVV is cleaned the same way. A null number or cvv throws
		// NullPointerException.
		mSelected.mDetails.addProperty("card_number", number.replaceAll("\\D+", ""));
		mSelected.mDetails.addProperty("cvv", cvv.replaceAll("\\D+", ""));
		mSelected.mDetails.addProperty("expiration_date", expirationDate);
		mSelected.mDetails.addProperty("cardholder_name", name);
		
		JsonObject billing = new JsonObject();
		JsonObject billingAddr = new JsonObject();
		billingAddr.addProperty("postal_code", zip);
		billing.add("address", billingAddr);
		
		mSelected.mDetails.add("billing_information", billing);
		return mSelected;
	}
	
	public JsonObject toJson() {
	    JsonObject payment = new JsonObject();
	    payment.add("payment_instrument_details", mDetails);
	    return payment;
	}
	
	public String jsonType() {
	    // instrument_type is always present, because the constructor writes it first.
	    return mDetails.getAsJsonPrimitive("instrument_type").getAsString();
    }
	
	public boolean isComplete() {
		return mComplete;
	}
	
	@Deprecated
	public JsonObject getDetails() {
		// Always throws, so callers cannot read the details object through this getter.
		throw new AssertionError("For PCI compliance reasons I can't allow you to do that.");
	}
}
