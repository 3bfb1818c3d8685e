/*
 * Stand-in for Braintree Android v4 (com.braintreepayments.api:braintree-core / google-pay 4.45.0), which is not on the
 * class path here (its AARs are not in android-libs, and it needs play-services-wallet, which no registry serves). Only the
 * members the app calls; this host has no Google Pay, so readiness is always false.
 */
package com.braintreepayments.api;

import com.google.android.gms.wallet.TransactionInfo;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class GooglePayRequest {
    private TransactionInfo transactionInfo;
    private String googleMerchantName;
    private boolean emailRequired;
    private boolean billingAddressRequired;
    private final Map<String, JSONObject> allowedPaymentMethods = new HashMap<>();

    public void setTransactionInfo(TransactionInfo transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

    public TransactionInfo getTransactionInfo() {
        return transactionInfo;
    }

    public void setGoogleMerchantName(String googleMerchantName) {
        this.googleMerchantName = googleMerchantName;
    }

    public String getGoogleMerchantName() {
        return googleMerchantName;
    }

    public void setEmailRequired(boolean emailRequired) {
        this.emailRequired = emailRequired;
    }

    public boolean isEmailRequired() {
        return emailRequired;
    }

    public void setBillingAddressRequired(boolean billingAddressRequired) {
        this.billingAddressRequired = billingAddressRequired;
    }

    public boolean isBillingAddressRequired() {
        return billingAddressRequired;
    }

    public void setAllowedPaymentMethod(String paymentMethodType, JSONObject parameters) {
        allowedPaymentMethods.put(paymentMethodType, parameters);
    }

    public JSONObject getAllowedPaymentMethod(String paymentMethodType) {
        return allowedPaymentMethods.get(paymentMethodType);
    }
}
