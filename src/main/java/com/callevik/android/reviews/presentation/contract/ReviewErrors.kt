/*
 * Closed set of error kinds that ReviewState.Error carries.
 */
package com.callevik.android.reviews.presentation.contract

enum class ReviewErrors {
    WRONG_ACCOUNT,
    REVIEW_EXPIRED,
    REVIEW_ALREADY_PROVIDED,
    INVALID_ARGUMENT,
    INVALID_DESCRIPTION,
    MAINTENANCE,
    DEFAULT,
}
