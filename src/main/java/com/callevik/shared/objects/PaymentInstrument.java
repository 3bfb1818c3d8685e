/*
 * Builds the JSON that describes how a payment is made, keyed by instrument type; toJson wraps it
 * under payment_instrument_details. CASH, CHECK and the other simple types are complete on
 * construction, while SWIPE and CREDIT start incomplete. swipeData marks its result complete after
 * adding track data, but manualCard leaves its result incomplete. Card number and CVV are stored
 * only encrypted, and getDetails always throws instead of exposing the details.
 */
package com.callevik.shared.objects;

import android.content.Context;
import android.os.Parcelable;
import android.util.Base64;

import com.callevik.shared.utilities.ActivityUtils;
import com.callevik.shared.utilities.CreditCardUtils;
import com.callevik.shared.utilities.GsonParcelable;
import com.google.gson.JsonObject;

import java.util.Locale;

public class PaymentInstrument extends GsonParcelable {
    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(PaymentInstrument.class);

    public enum Type {
        CASH,
        CHECK,
        OFFLINE_PAYPAL,
        VOUCHER,
        OTHER,
        SWIPE,
        CREDIT,
    }

    /**
     * toJson adds this same object to the wrapper, so later additions to it also appear in
     * previously returned JSON.
     */
    final JsonObject mDetails = new JsonObject();
    boolean mComplete = true;

    public PaymentInstrument(Type type) {
        // Stores the enum name, for example "OFFLINE_PAYPAL", which jsonType later reads back.
        mDetails.addProperty("instrument_type", type.toString().toUpperCase(Locale.US));

        if (type == Type.SWIPE || type == Type.CREDIT) {
            mComplete = false;
        }
    }

    public static PaymentInstrument swipeData(byte[] data) {
        PaymentInstrument pi = new PaymentInstrument(Type.SWIPE);
        // NO_WRAP keeps the encoded track data on one line with no line breaks.
        String encodedData = Base64.encodeToString(data, Base64.NO_WRAP);
        pi.mDetails.addProperty("track_data", encodedData);

        pi.mComplete = true;
        return pi;
    }

    /**
     * An encryption failure propagates before any instrument is returned. Expiration and postal
     * code are stored as given, with the postal code nested at
     * billing_information.address.postal_code.
     */
    public static PaymentInstrument manualCard(Context context, String cardNumber, String cvv,
            String expiration, String zipCode) throws ActivityUtils.EncryptionException {
        PaymentInstrument instrument = new PaymentInstrument(Type.CREDIT);
        instrument.mDetails.addProperty("card_number", CreditCardUtils.encryptPaymentData(context, cardNumber));
        instrument.mDetails.addProperty("cvv", CreditCardUtils.encryptPaymentData(context, cvv));
        instrument.mDetails.addProperty("expiration_date", expiration);
        JsonObject address = new JsonObject();
        JsonObject billingInfo = new JsonObject();
        address.addProperty("postal_code", zipCode);
        billingInfo.add("address", address);
        instrument.mDetails.add("billing_information", billingInfo);

        return instrument;
    }

    public JsonObject toJson() {
        JsonObject obj = new JsonObject();
        obj.add("payment_instrument_details", mDetails);
        return obj;
    }

    public String jsonType() {
        return mDetails.getAsJsonPrimitive("instrument_type").getAsString();
    }

    public boolean isComplete() {
        return mComplete;
    }

    @Deprecated
    public JsonObject getDetails() {
        throw new AssertionError("For PCI compliance reasons I can't allow you to do that.");
    }
}
