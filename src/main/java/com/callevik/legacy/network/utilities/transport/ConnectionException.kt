package com.callevik.legacy.network.utilities.transport

import retrofit2.Response

/**
 * The error code is either given directly or parsed from the message, which must equal an
 * ErrorCode name exactly to be recognised.
 */
open class ConnectionException : Exception {
    /**
     * Retrieve the network result status of a request.
     *
     * @return the network status.
     */
    val status: ResultStatus
    /**
     * Retrieve the HTTP Status Code from a request. Useful for doing inter-activity flows that may
     * need to know the error message from the server
     *
     * @return The HTTP Status Code of a Retrofit Response (or 0 if code was unavailable).
     */
    val httpStatusCode: Int
    private val permanent: Boolean
    /**
     * Retrieve the error code of the failure, either given directly or parsed from the message.
     *
     * @return The error code of the exception
     */
    val errorCode: ErrorCode

    /**
     * Returns true if you shouldn't retry a given operation
     *
     * This only notes that the server doesn't believe a retry will help.   The app should make a
     * decision on whether to retry or not, though this is a good indication that they shouldn't retry.
     *
     * @return True if a retry shouldn't succeed.   False if a retry is possible.
     */
    val isPermanent: Boolean
        get() = permanent && errorCode.permanent

    /**
     * Thrown whenever an exception occurs during network processing.
     *
     * @param detailMessage The message (most like a best guess of the error code).
     * @param status The network result status.
     * @param statusCode  The HTTP status code (if available).
     */
    constructor(detailMessage: String, status: ResultStatus, statusCode: Int) : super(detailMessage) {
        this.status = status
        httpStatusCode = statusCode
        // Permanent only for status codes 1 to 499; 0 means no code was available and 5xx may
        // succeed on retry. Example: 404 is permanent, 503 and 0 are not.
        permanent = 1 <= statusCode && statusCode < 500
        errorCode = parseException(detailMessage)
    }

    /**
     * Thrown whenever an exception occurs during network processing.
     *
     * @param detailMessage The message (most like a best guess of the error code).
     * @param status The network result status.
     * @param throwable  An underlying error that's worth preserving (where message doesn't hold enough details)
     * @param permanent True if this error is likely permanent.   False if you could retry this exception
     */
    constructor(detailMessage: String, status: ResultStatus, throwable: Throwable, permanent: Boolean) : super(detailMessage, throwable) {
        this.status = status
        // The caller decides permanence here because there is no HTTP status code to derive it
        // from.
        this.permanent = permanent
        httpStatusCode = 0
        // httpStatusCode is 0 so callers can tell that no response code was available.
        errorCode = parseException(detailMessage)
    }

    constructor(errorCode: ErrorCode) : super(errorCode.toString()) {
        status = ResultStatus.UNSUCCESS
        httpStatusCode = 0
        // A bare error code is treated as permanent; isPermanent still also needs
        // errorCode.permanent, so NETWORK_ISSUE built this way stays retryable.
        permanent = true
        this.errorCode = errorCode
    }

    constructor(errorCode: ErrorCode, sr: Response<*>) : super(errorCode.toString()) {
        status = ResultStatus.getServerResponse(sr.code())
        httpStatusCode = sr.code()
        // Same 1 to 499 rule as the status-code constructor, applied to the Retrofit response
        // code.
        permanent = 1 <= httpStatusCode && httpStatusCode < 500
        this.errorCode = errorCode
    }

    constructor(error: String, sr: Response<*>) : super(error) {
        status = ResultStatus.getServerResponse(sr.code())
        httpStatusCode = sr.code()
        permanent = 1 <= httpStatusCode && httpStatusCode < 500
        errorCode = parseException(error)
    }

    /**
     * Any wrapped throwable is treated as a retryable network problem, whatever its real cause.
     */
    constructor(e: Throwable) : super(e) {
        status = ResultStatus.UNSUCCESS
        httpStatusCode = 0
        permanent = false
        errorCode = ErrorCode.NETWORK_ISSUE
    }


    /**
     * Any message that is not exactly an enum name, including lowercase or extra text, falls back
     * to OTHER; it never throws.
     */
    private fun parseException(detailMessage: String): ErrorCode {
        return try {
            ErrorCode.valueOf(detailMessage)
        } catch (exception: IllegalArgumentException) {
            ErrorCode.OTHER
        } catch (npe: NullPointerException) {
            ErrorCode.OTHER
        }

    }

    /**
     * Codes default to permanent; only the few marked false let isPermanent report a retry as
     * possible.
     */
    enum class ErrorCode(internal val permanent: Boolean = true) {
        NETWORK_ISSUE(false),
        GATEWAY_ERROR(false),
        INVALID_AUTH,
        NOT_AUTHORIZED,
        ARGUMENTS_ERROR,
        BOOKMARK_ALREADY_EXISTS,
        ACCESS_DENIED,
        DUPLICATE_EMAIL,
        USER_EMAIL_INVALID,
        USER_ACCOUNT_SUSPENDED,
        CREDENTIALS_MUST_CHANGE,
        USER_ACCOUNT_LOCKED,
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
        INVALID_ATTENDEE_SURVEY,
        INVALID_SURVEY,
        UNSUPPORTED_INVENTORY_QUESTION,
        PAYMENT_NOT_PROCESSED,
        UNKNOWN_FAILURE,
        MISSING_ORDER_USER,
        TIMEOUT_EXCEEDED,
        GENERIC_ERROR,
        COST_GREATER_THAN_FEE,
        BAD_QUANTITIES,
        HAS_ATTENDEES,
        LAST_TICKET,
        INSUFFICIENT_PACKAGE,
        CANNOT_UNPUBLISH,
        CANNOT_PUBLISH,
        CANNOT_UPDATE_CURRENCY,
        CANNOT_CHANGE_EVENT_PAYMENT_COUNTRY,
        ALREADY_CANCELED,
        CANNOT_CANCEL,
        INVALID_DATE,
        ALREADY_DELETED,
        CANNOT_DELETE,
        ALREADY_PUBLISHED_OR_DELETED,
        NOT_PUBLISHED,
        PAYMENT_OPTIONS_PAYPAL_NO_EMAIL,
        PAYMENT_OPTIONS_NO_PAYMENT_TYPE,
        PAYMENT_OPTIONS_NO_COUNTRY,
        NO_PAYMENT_OPTIONS,
        UNSUPPORTED_TIMEZONE,
        NO_PACKAGE_SELECTED,
        EXISTING_REFUND_REQUEST_FOR_ORDER,
        EVENT_DOES_NOT_ALLOW_REFUND_REQUESTS,
        INVALID_ORDER_STATE,
        LIST_TOO_LARGE,
        DUPLICATE,
        NOTE_LIMIT_REACHED,
        TOKEN_NOT_AUTHORIZED,
        EXTERNAL_USER_WITHOUT_EMAIL,
        EXTERNAL_USER_EMAIL_ALREADY_USED,
        EXTERNAL_USER_EMAIL_USED_ON_SOFT_ACCOUNT,
        EMAIL_PERMISSION_DENIED,
        EXTERNAL_USER_ID_ALREADY_USED,
        USER_ALREADY_HAS_EXTERNAL_PROVIDER,
        USER_HAS_NO_PASSWORD,
        RUNNING_TESTS,
        PASSWORD_USED,
        PASSWORD_TOO_SHORT,
        INVALID_HASH,
        INVALID_USER_ID,
        MUST_ACCEPT_TOS,

        GATE_REJECTION,
        FORBIDDEN,
        VERIFICATION_REQUIRED,
        INVALID_INTEGRITY_CHECK,
        HIT_RATE_LIMIT,

        PLAY_INTEGRITY_PLAY_SERVICES_UPDATE_NEEDED,
        PLAY_INTEGRITY_PLAY_STORE_INSTALL_OR_UPDATE_NEEDED,
        PLAY_INTEGRITY_PLAY_STORE_SIGN_IN_NEEDED,

        /**
         * Fallback for unrecognised messages; keep it last since parsing relies on names, not
         * order.
         */
        OTHER,
    }
}
