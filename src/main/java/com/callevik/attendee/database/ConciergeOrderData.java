/*
 * Payment and channel details of an order as parsed by Gson; the two enum getters never return
 * null, substituting OTHER when the value was absent or not one of the listed strings.
 */
package com.callevik.attendee.database;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class ConciergeOrderData {
    @SerializedName("payment_method")
    @Nullable
    PaymentMethod mPaymentMethod;
    @SerializedName("order_type")
    OrderType mOrderType;
    @SerializedName("application")
    String mApplication;
    @SerializedName("transaction_id")
    String mTransactionId;
    @SerializedName("card_type")
    String mCardType;
    @SerializedName("payment_status")
    @Nullable
    String mPaymentStatus;

    /**
     * Gson sets null for an unknown or missing payment_method, so the fallback lets callers switch
     * on the result without a null check.
     */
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

    /**
     * OTHER has no serialized name here; it is the fallback getOrderType returns when order_type
     * is null.
     */
    public enum OrderType {
        @SerializedName("atd")
        ATD,
        @SerializedName("offline")
        OFFLINE,
        @SerializedName("online")
        ONLINE,
        OTHER
    }

    /**
     * As with OrderType, OTHER is the value getPaymentMethod returns for a missing or unrecognised
     * payment_method.
     */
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
        OTHER
    }
}
