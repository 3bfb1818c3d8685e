/*
 * Describes a failed API call with a ResultStatus, the HTTP status code, an instance permanence
 * flag and an ErrorCode. Some constructors derive the ErrorCode by parsing the detail message as a
 * constant name, and the others take it directly. The two constructors that take a ServerResponse
 * copy its status and HTTP code and then close it, so that response must not be read afterwards.
 * isPermanent combines the instance flag with the ErrorCode's own flag, so both have to agree
 * before an error counts as permanent.
 */
package com.callevik.shared.api.transport;

import android.support.annotation.NonNull;

import com.callevik.shared.utilities.ELog;

public class ConnectionException extends Exception {

    /**
     * Constant names must equal the server's error strings exactly, because parseException looks
     * them up with valueOf. Constants declared without an argument are permanent, and the three
     * declared with false are transient.
     */
    public enum ErrorCode {
        NETWORK_ISSUE(false),
        GATEWAY_ERROR(false),
        INVALID_AUTH,
        NOT_AUTHORIZED,
        ARGUMENTS_ERROR,
        BOOKMARK_ALREADY_EXISTS,
        ACCESS_DENIED,
        DUPLICATE_EMAIL,
        CURRENCY_MISMATCH,
        ORDER_EXPIRED,
        INVALID_PAYMENT_REQUEST,
        SIGNATURE_REQUIRED,
        PAYMENT_DECLINED,
        PAYMENT_FAILED,
        INVENTORY_ERROR,
        DECRYPTION_ERROR,
        TOO_MANY_TICKETS,
        GATEWAY_FAILURE(false),

        // Manage questions
        INVALID_ATTENDEE_SURVEY,
        INVALID_SURVEY,
        UNSUPPORTED_INVENTORY_QUESTION,

        // Manage tickets
        COST_GREATER_THAN_FEE,
        BAD_QUANTITIES,
        HAS_ATTENDEES,
        LAST_TICKET,

        // Publish, unpublish, delete, and cancel
        CANNOT_UNPUBLISH,
        CANNOT_PUBLISH,
        CANNOT_UPDATE_CURRENCY,
        ALREADY_CANCELED,
        CANNOT_CANCEL,
        ALREADY_DELETED,
        CANNOT_DELETE,
        ALREADY_PUBLISHED_OR_DELETED,
        NOT_PUBLISHED,

        // Manage payments
        PAYMENT_OPTIONS_PAYPAL_NO_EMAIL,
        PAYMENT_OPTIONS_NO_PAYMENT_TYPE,
        PAYMENT_OPTIONS_NO_COUNTRY,
        NO_PAYMENT_OPTIONS,

        UNSUPPORTED_TIMEZONE,
        EXISTING_REFUND_REQUEST_FOR_ORDER,
        EVENT_DOES_NOT_ALLOW_REFUND_REQUESTS,
        LIST_TOO_LARGE,
        DUPLICATE,

        OTHER; // unrecognized error messages

        boolean mPermanent;

        ErrorCode() {
            mPermanent = true;
        }

        ErrorCode(boolean permanent) {
            mPermanent = permanent;
        }

        public boolean isPermanent() {
            return mPermanent;
        }
    }

     @NonNull private ResultStatus mStatus;
     private int mHttpStatusCode;
     /**
      * Where derived from an HTTP code, only codes from 1 to 499 give true: 404 gives true, while
      * 503, 0 and negative codes give false.
      */
     private boolean mPermanent;
     @NonNull private ErrorCode mException;

    /**
     * mHttpStatusCode stays 0 here, and permanence comes from the argument instead of from a
     * status code.
     */
    public ConnectionException(String detailMessage, @NonNull ResultStatus status, Throwable throwable, boolean permanent) {
        super(detailMessage, throwable);
        mStatus = status;
        mPermanent = permanent;
        mException = parseException(detailMessage);
    }

    public ConnectionException(String detailMessage, @NonNull ResultStatus status, int statusCode) {
        super(detailMessage);
        mStatus = status;
        mHttpStatusCode = statusCode;
        mPermanent = mHttpStatusCode < 500 && mHttpStatusCode > 0;
        mException = parseException(detailMessage);
    }

    /**
     * The message is the constant's own name, so it reads back as the same ErrorCode. Permanence
     * is always true and the HTTP code is 0.
     */
    public ConnectionException(@NonNull ErrorCode errorCode) {
        super(errorCode.toString());
        mStatus = ResultStatus.UNSUCCESS;
        mHttpStatusCode = 0;
        mPermanent = true;
        mException = errorCode;
    }

    public ConnectionException(@NonNull ErrorCode errorCode, @NonNull ServerResponse sr) {
        super(errorCode.toString());
        mStatus = sr.getServerResponseCode();
        mHttpStatusCode = sr.getHttpResponseCode();
        mPermanent = mHttpStatusCode < 500 && mHttpStatusCode > 0;
        mException = errorCode;
        // Closes the response only after its status and HTTP code have been copied into this
        // exception.
        sr.close();
    }

    public ConnectionException(String error, @NonNull ServerResponse sr) {
        super(error);
        mStatus = sr.getServerResponseCode();
        mHttpStatusCode = sr.getHttpResponseCode();
        mPermanent = mHttpStatusCode < 500 && mHttpStatusCode > 0;
        mException = parseException(error);
        sr.close();
    }
    
    /**
     * valueOf needs the exact constant name. A null message throws NullPointerException and any
     * other text throws IllegalArgumentException, and both cases give OTHER.
     */
    private ErrorCode parseException(String detailMessage) {
        try {
            return ErrorCode.valueOf(detailMessage);
        } catch (IllegalArgumentException|NullPointerException e) {
            ELog.i("can't parse server error message " + detailMessage);
            return ErrorCode.OTHER;
        }
    }

    @NonNull
    public ResultStatus getStatus() {
        return mStatus;
    }

    public int getHttpStatusCode() {
        return mHttpStatusCode;
    }

    /**
     * @return Whether or not user action would cause this error to occur again, i.e., if the server is down this might be temporary
     */
    public boolean isPermanent() {
        // Both flags must hold: a 400 with GATEWAY_ERROR is not permanent, and neither is a 503
        // with ACCESS_DENIED.
        return mPermanent && mException.isPermanent();
    }

    @NonNull
    public ErrorCode getErrorCode() {
        return mException;
    }
}
