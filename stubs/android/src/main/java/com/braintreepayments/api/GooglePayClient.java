/*
 * Stand-in for Braintree Android v4 (com.braintreepayments.api:braintree-core / google-pay 4.45.0), which is not on the
 * class path here (its AARs are not in android-libs, and it needs play-services-wallet, which no registry serves). Only the
 * members the app calls; this host has no Google Pay, so readiness is always false.
 */
package com.braintreepayments.api;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.wallet.PaymentData;
import org.json.JSONException;
import org.json.JSONObject;

public class GooglePayClient {
    private final BraintreeClient braintreeClient;

    public GooglePayClient(BraintreeClient braintreeClient) {
        this.braintreeClient = braintreeClient;
    }

    /** Google Pay is not available on this host: the answer is always "not ready", without an error. */
    public void isReadyToPay(FragmentActivity activity, ReadyForGooglePayRequest request,
            GooglePayIsReadyToPayCallback callback) {
        callback.onResult(false, null);
    }

    /** Listener form: the payment sheet can't open here, and this form has no callback to tell. */
    public void requestPayment(FragmentActivity activity, GooglePayRequest request) {
    }

    public void requestPayment(FragmentActivity activity, GooglePayRequest request,
            GooglePayRequestPaymentCallback callback) {
        callback.onResult(new IllegalStateException("Google Pay is not available on this device"));
    }

    /** A result with PaymentData gives a nonce (its tokenization token); a cancel gives UserCanceledException. */
    public void onActivityResult(int resultCode, Intent data, GooglePayOnActivityResultCallback callback) {
        if (resultCode == Activity.RESULT_OK) {
            PaymentData paymentData = data == null ? null : PaymentData.getFromIntent(data);
            if (paymentData == null) {
                callback.onResult(null, new IllegalStateException("No payment data in the Google Pay result"));
                return;
            }
            try {
                JSONObject json = new JSONObject(paymentData.toJson());
                String token = json.getJSONObject("paymentMethodData").getJSONObject("tokenizationData")
                        .optString("token");
                callback.onResult(new PaymentMethodNonce(token, false), null);
            } catch (JSONException e) {
                callback.onResult(null, e);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callback.onResult(null, new UserCanceledException("User canceled Google Pay."));
        } else {
            callback.onResult(null, new IllegalStateException("Google Pay failed with result code " + resultCode));
        }
    }
}
