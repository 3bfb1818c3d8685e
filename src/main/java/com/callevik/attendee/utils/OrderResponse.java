/*
 * Holds the outcome of an order request: Gson fills the serialized fields from a response body,
 * while statusCode and rootError are set afterwards through setters, or the static factories build
 * debug and error instances directly. isSuccess and failureMessage both read the same fields, so
 * the status code and any root error should be set before either is asked.
 */
package com.callevik.attendee.utils;

import android.content.Context;
import android.text.TextUtils;

import com.callevik.attendee.R;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderResponse implements Serializable {

    private static final transient long serialVersionUID = 1L;

    @SerializedName("message")
    protected String errorMessage;

    @SerializedName("order_confirmation")
    protected String orderConfirmation;

    @SerializedName("order_id")
    protected String orderId;

    @SerializedName("order_gross")
    protected BigDecimal orderGross;

    @SerializedName("order_gross_usd")
    protected BigDecimal orderGrossUsd;

    @SerializedName("should_retry")
    protected boolean shouldRetry;

    /**
     * Not mapped from JSON, so it stays 0 until setStatusCode or a factory sets it, and 0 alone
     * makes isSuccess false.
     */
    protected int statusCode;
    protected String rootError;

    public static OrderResponse debugResponse(String orderId, String orderConfirmation) {
        OrderResponse response = new OrderResponse();
        response.orderId = orderId;
        response.orderConfirmation = orderConfirmation;
        response.statusCode = 201;
        response.orderGross = new BigDecimal("1.23");
        response.orderGrossUsd = new BigDecimal("1.23");
        return response;
    }

    public static OrderResponse errorResponse(String errorMessage, int statusCode) {
        OrderResponse response = new OrderResponse();
        response.statusCode = statusCode;
        response.errorMessage = errorMessage;
        return response;
    }

    /**
     * All three must hold: a non-empty order id, no error message, and a 2xx status; status 201
     * with an order id but message "Sold out" still counts as a failure.
     */
    public boolean isSuccess() {
        return !TextUtils.isEmpty(orderId) &&
                TextUtils.isEmpty(errorMessage) &&
                statusCode >= 200 && statusCode < 300;
    }

    /**
     * Takes the first available explanation: the server message, then the root error, then a
     * canned string chosen by status code, with any other code, including 0, falling back to the
     * generic text.
     */
    public String failureMessage(Context context) {
        if (!TextUtils.isEmpty(errorMessage)) {
            return errorMessage;
        } else if (!TextUtils.isEmpty(rootError)) {
            return rootError;
        } else {
            switch (statusCode) {
                case 401:
                    return context.getString(R.string.purchase_error_auth);
                case 410:
                    return context.getString(R.string.purchase_error_gone);
                case 412:
                    return context.getString(R.string.purchase_error_precondition);
                default:
                    return context.getResources().getString(R.string.purchase_error_generic);
            }
        }
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderConfirmation() {
        return orderConfirmation;
    }

    public BigDecimal getOrderGrossUsd() {
        return orderGrossUsd;
    }

    public boolean shouldRetry() {
        return shouldRetry;
    }

    public void setRootError(String rootError) {
        this.rootError = rootError;
    }


}
