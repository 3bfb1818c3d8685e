/*
 * Describes how an order was placed and paid, as parsed by Gson from JSON. The payment method and
 * order type getters replace a missing or unrecognized value with OTHER, so callers can switch on
 * a non-null enum. The remaining string fields pass through unchanged.
 */
package com.callevik.shared.objects;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class ConciergeOrderData {
    public enum PaymentMethod {
        @SerializedName("free")
        FREE,
        @SerializedName("google")
        GOOGLE,
        @SerializedName("bank")
        BANK,
        @SerializedName("credit_card")
        CREDIT_CARD,
        @SerializedName("manual")
        MANUAL,
        @SerializedName("moneris")
        MONERIS,
        @SerializedName("offline")
        OFFLINE,
        @SerializedName("paypal")
        PAYPAL,
        @SerializedName("authnet")
        AUTHNET,
        /**
         * getPaymentMethod returns OTHER when the parsed field is null, which Gson leaves for an
         * absent or unrecognized value.
         */
        OTHER
    }

    public enum OrderType {
        @SerializedName("atd")
        ATD,
        @SerializedName("offline")
        OFFLINE,
        @SerializedName("online")
        ONLINE,
        OTHER
    }

    @SerializedName("order_type")
    OrderType mOrderType;

    @SerializedName("payment_method")
    @Nullable
    PaymentMethod mPaymentMethod;

    /**
     * Kept as a free string, unlike mPaymentMethod, so it has no fallback.
     */
    @SerializedName("payment_type")
    @Nullable
    String mPaymentType;

    @SerializedName("application")
    String mApplication;

    @SerializedName("card_type")
    String mCardType;

    @SerializedName("payment_status")
    @Nullable
    String mPaymentStatus;

    @SerializedName("transaction_id")
    String mTransactionId;

    @NonNull
    public PaymentMethod getPaymentMethod() {
        return mPaymentMethod == null ? PaymentMethod.OTHER : mPaymentMethod;
    }

    public OrderType getOrderType() {
        return mOrderType == null ? OrderType.OTHER : mOrderType;
    }

    public String getApplication() {
        return mApplication;
    }

    public String getCardType() {
        return mCardType;
    }

    public String getTransactionId() {
        return mTransactionId;
    }

    @Nullable
    public String getPaymentStatus() {
        return mPaymentStatus;
    }

    @Nullable
    public String getPaymentType() {
        return mPaymentType;
    }
}
