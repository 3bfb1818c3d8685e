/*
 * Models a review to submit, keyed by reviewEntityId: either a did-not-attend report with only an
 * order, or an attended review adding rating, comment and tags.
 */
package com.callevik.android.reviews.domain.model.review

sealed class ReviewType(val reviewEntityId: String) {
    class DidNotAttend(
        reviewEntityId: String,
        val orderId: String
    ) : ReviewType(reviewEntityId)

    class Attended(
        reviewEntityId: String,
        val orderId: String,
        val ratingValue: Int,
        val comment: String?,
        val tags: List<String>? = null
    ) : ReviewType(reviewEntityId)
}
