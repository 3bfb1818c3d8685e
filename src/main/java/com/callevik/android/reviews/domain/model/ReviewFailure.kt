/*
 * Defines a sealed family of review failures, each subclass carrying only a message that is passed
 * on to FeatureFailure. Because the parent is sealed, a when expression over ReviewFailure can be
 * exhaustive without an else branch, and a new subclass added here makes such expressions fail to
 * compile until it is handled.
 */
package com.callevik.android.reviews.domain.model

import com.callevik.android.language.core.errors.FeatureFailure

sealed class ReviewFailure(message: String) : FeatureFailure(message = message) {
    class DefaultFailure(message: String) : ReviewFailure(message)
    class InvalidToken(message: String) : ReviewFailure(message)
    class InvalidReviewOption(message: String) : ReviewFailure(message)
    class TokenMismatch(message: String) : ReviewFailure(message)
    class InvalidEvent(message: String) : ReviewFailure(message)
    class InvalidRating(message: String) : ReviewFailure(message)
    class InvalidAuth(message: String) : ReviewFailure(message)
    class InvalidDescription(message: String) : ReviewFailure(message)
    class ReviewAlreadyProvided(message: String) : ReviewFailure(message)
    class ReviewExpired(message: String) : ReviewFailure(message)
    class UserNotAuthorized(message: String) : ReviewFailure(message)
    class AdminNotAuthorized(message: String) : ReviewFailure(message)
}
