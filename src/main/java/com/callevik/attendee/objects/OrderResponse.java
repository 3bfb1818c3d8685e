/*
 * Carries the result of an order request: an order id, an optional message, an HTTP-style status
 * code, a retry hint and a root error. isSuccess requires an order id, no message and a 2xx code.
 * failureMessage picks text to show: the message first, then rootError, then a localized string
 * chosen by the status code. errorResponse builds a failed result without any network reply.
 */
package com.callevik.attendee.objects;

import android.content.Context;
import android.text.TextUtils;

import com.callevik.attendee.R;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderResponse implements Serializable {

    /**
     * Must be non-empty for isSuccess to report success.
     */
    @SerializedName("order_id")
    protected String orderId;

    @SerializedName("message")
    protected String errorMessage;

    /**
     * Has no serialized name. errorResponse and setStatusCode set it, and its default of 0 fails
     * the 2xx check in isSuccess.
     */
    protected int statusCode;

    @SerializedName("should_retry")
    protected boolean shouldRetry;

    protected String rootError;

    private static final transient long serialVersionUID = 1L;

    /**
     * Leaves orderId null, so the result can never pass isSuccess, whatever status code is given.
     */
    public static OrderResponse errorResponse(String message, int statusCode) {
        OrderResponse response = new OrderResponse();
        response.statusCode = statusCode;
        response.errorMessage = message;
        return response;
    }

    /**
     * Example: order id "55", no message and code 201 gives true. The same reply with code 200
     * plus a message gives false.
     */
    public boolean isSuccess() {
        return ((!TextUtils.isEmpty(orderId)) && TextUtils.isEmpty(errorMessage) && statusCode >= 200 && statusCode < 300);
    }

    /**
     * A server message wins over rootError, and a status-code string is used only when both are
     * empty.
     */
    public String failureMessage(Context context) {
        String errorToDisplay;
        if (!TextUtils.isEmpty(errorMessage)) {
            errorToDisplay = errorMessage;
        } else if (!TextUtils.isEmpty(rootError)) {
            errorToDisplay = rootError;
        } else {
            // Only 401, 412 and 410 have their own strings. Every other code, including the
            // default 0, gets the generic purchase error.
            switch (statusCode) {
                case 401: {
                    errorToDisplay = context.getString(R.string.purchase_error_auth);
                    break;
                }
                case 412: {
                    errorToDisplay = context.getString(R.string.purchase_error_precondition);
                    break;
                }
                case 410: {
                    errorToDisplay = context.getString(R.string.purchase_error_gone);
                    break;
                }
                default:
                    errorToDisplay = context.getResources().getString(R.string.purchase_error_generic);
                    break;
            }
        }

        return errorToDisplay;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean shouldRetry() {
        return shouldRetry;
    }
}
