package com.callevik.android.reviews.data.datasource.dto.review

import com.callevik.android.reviews.domain.model.review.ReviewType

/**
 * Entity type is always "event"; only Attended carries a value, description and tags.
 */
fun ReviewType.toDto(): ReviewDto =
    when (this) {
        is ReviewType.Attended -> ReviewDto(
            reviewEntityId = reviewEntityId,
            orderId = orderId,
            reviewEntityType = "event",
            option = "REVIEWED",
            value = ratingValue,
            // Comments are capped at 1000 characters
            description = comment?.let { if (it.length > 1000) it.slice(0 until 1000) else it },
            tags = tags
        )

        is ReviewType.DidNotAttend -> ReviewDto(
            reviewEntityId = reviewEntityId,
            orderId = orderId,
            reviewEntityType = "event",
            option = "DID_NOT_ATTEND"
        )
    }
