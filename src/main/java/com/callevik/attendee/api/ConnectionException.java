/*
 * Carries the outcome of a failed server request: the ResultStatus, the HTTP status where known,
 * whether retrying could succeed, and an ErrorCode matched from the message text. Each constructor
 * fills these once, and the getters only read them.
 */
package com.callevik.attendee.api;

import android.support.annotation.NonNull;

import com.callevik.ngapi.ResultStatus;
import com.callevik.ngapi.ServerResponse;
import com.callevik.utilities.ELog;

public class ConnectionException extends Exception {
    @NonNull
    private ResultStatus mStatus;
    private int  mHttpStatusCode;
    private boolean mPermanent; // if repeating the request can possibly succeed, this failure is not permanent
    @NonNull
    private ErrorCode mException; // the server specified error


    /**
     * Constants are matched against the message by exact, case-sensitive name through valueOf.
     */
    public enum ErrorCode {
        SIGNATURE_REQUIRED,
        INVALID_AUTH,
        NOT_AUTHORIZED,
        DUPLICATE_EMAIL,
        ORDER_EXPIRED,
        INVALID_ORDER_STATE,
        INVALID_PAYMENT_REQUEST,
        PAYMENT_DECLINED,
        PAYMENT_FAILED,

        // Default value if we can't parse the correct value. Using a default prevents crashes
        OTHER,
    }

    /**
     * This form takes no HTTP status, so the status stays 0 and the caller sets permanence
     * directly. Unlike parseException, a failed match is logged at error level here.
     */
    public ConnectionException(String detailMessage, @NonNull ResultStatus status, Throwable throwable, boolean permanent) {
        super(detailMessage, throwable);

        mStatus = status;
        mPermanent = permanent;

        try {
            mException = ErrorCode.valueOf(detailMessage);
        } catch (IllegalArgumentException | NullPointerException e) {
            ELog.e(ConnectionException.class.getSimpleName(), "can't parse server error message " + detailMessage);
            mException = ErrorCode.OTHER;
        }
    }

    public ConnectionException(String detailMessage, @NonNull ResultStatus status, int statusCode) {
        super(detailMessage);

        mStatus = status;
        mHttpStatusCode = statusCode;
        // Only codes from 1 to 499 count as permanent: 404 gives true, while 503 or 0 give false.
        mPermanent = statusCode < 500 && statusCode > 0;

        mException = parseException(detailMessage);
    }

    public ConnectionException(String error, ServerResponse sr) {
        super(error);

        mStatus = sr.getServerResponseCode();
        mHttpStatusCode = sr.getHttpResponseCode();
        mPermanent = mHttpStatusCode < 500 && mHttpStatusCode > 0;

        mException = parseException(error);
    }

    /**
     * A null message makes valueOf throw NullPointerException, and an unknown name makes it throw
     * IllegalArgumentException; both cases become OTHER. For example, "PAYMENT_DECLINED" maps to
     * its constant, but "payment_declined" maps to OTHER.
     */
    private ErrorCode parseException(String detailMessage) {
        try {
            return ErrorCode.valueOf(detailMessage);
        } catch (IllegalArgumentException | NullPointerException e) {
            ELog.i(ConnectionException.class.getSimpleName(), "can't parse server error message " + detailMessage);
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

    public boolean isPermanent() {
        return mPermanent;
    }

    @NonNull
    public ErrorCode getErrorCode() {
        return mException;
    }
}
