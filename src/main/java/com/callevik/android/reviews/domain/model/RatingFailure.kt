/*
 * Sealed rating failures; the single retrieval case forwards its message to FeatureFailure.
 */
package com.callevik.android.reviews.domain.model

import com.callevik.android.language.core.errors.FeatureFailure

sealed class RatingFailure(message: String) : FeatureFailure(message = message) {
    class RetrieveRatingFailure(message: String) : RatingFailure(message)
}
