/*
 * Stand-in for Google Play services Wallet (com.google.android.gms:play-services-wallet), which no registry here
 * serves. Only the members the app (and the Braintree stand-in) call.
 * The payment data travels in the result intent as its JSON text under EXTRA_KEY.
 */
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    static final String EXTRA_KEY = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData fromJson(String json) {
        return new PaymentData(json);
    }

    public static PaymentData getFromIntent(Intent data) {
        String json = data.getStringExtra(EXTRA_KEY);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
