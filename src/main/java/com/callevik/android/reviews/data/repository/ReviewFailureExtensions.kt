/*
 * Turns generic network failures into review-specific ReviewFailure values so that callers can
 * react to server error codes. BadRequest and ForbiddenAccess are refined by their message text,
 * UnauthorizedAccess maps directly by class, and every other failure type becomes DefaultFailure.
 */
package com.callevik.android.reviews.data.repository

import com.callevik.android.language.core.errors.ClientFailure
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.reviews.domain.model.ReviewFailure

/**
 * UnauthorizedAccess is not inspected further: every instance becomes InvalidAuth whatever its
 * message.
 */
fun NetworkFailure.mapReviewFailure(): ReviewFailure = when (this) {
    is ClientFailure.BadRequest -> mapBadRequest(this)
    is ClientFailure.UnauthorizedAccess -> ReviewFailure.InvalidAuth(message)
    is ClientFailure.ForbiddenAccess -> mapForbiddenAccess(this)
    else -> ReviewFailure.DefaultFailure(message)
}

/**
 * Matches the whole message exactly and case-sensitively. A BadRequest with message
 * "REVIEW_EXPIRED" becomes ReviewExpired, while "review_expired" or any unlisted code falls to
 * DefaultFailure, which still keeps the original message.
 */
private fun mapBadRequest(badRequest: ClientFailure.BadRequest): ReviewFailure =
    when (badRequest.message) {
        "INVALID_EVENT" -> ReviewFailure.InvalidEvent(badRequest.message)
        "INVALID_TOKEN" -> ReviewFailure.InvalidToken(badRequest.message)
        "REVIEW_PROVIDED" -> ReviewFailure.ReviewAlreadyProvided(badRequest.message)
        "INVALID_RATING" -> ReviewFailure.InvalidRating(badRequest.message)
        "INVALID_OPTION" -> ReviewFailure.InvalidReviewOption(badRequest.message)
        "INVALID_DESCRIPTION" ->
            ReviewFailure.InvalidDescription(badRequest.message)

        "REVIEW_EXPIRED" -> ReviewFailure.ReviewExpired(badRequest.message)
        "TOKEN_MISMATCH" -> ReviewFailure.TokenMismatch(badRequest.message)
        else -> ReviewFailure.DefaultFailure(badRequest.message)
    }

/**
 * Uses the same exact-match scheme as mapBadRequest to tell user and admin authorization failures
 * apart; unknown codes become DefaultFailure.
 */
private fun mapForbiddenAccess(
    forbiddenAccess: ClientFailure.ForbiddenAccess
): ReviewFailure = when (forbiddenAccess.message) {
    "USER_NOT_AUTHORIZED" -> ReviewFailure.UserNotAuthorized(forbiddenAccess.message)
    "ADMIN_NOT_AUTHORIZED" ->
        ReviewFailure.AdminNotAuthorized(forbiddenAccess.message)

    else -> ReviewFailure.DefaultFailure(forbiddenAccess.message)
}
