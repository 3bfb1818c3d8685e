/*
 * Module-internal enum of ten error cases covering authorization, tokens, review state and input
 * validation.
 */
package com.callevik.android.reviews.data.repository

internal enum class ErrorCode {
    USER_NOT_AUTHORIZED,
    ADMIN_NOT_AUTHORIZED,
    TOKEN_MISMATCH,
    INVALID_TOKEN,
    REVIEW_EXPIRED,
    REVIEW_PROVIDED,
    INVALID_EVENT,
    INVALID_OPTION,
    INVALID_RATING,
    INVALID_DESCRIPTION
}
