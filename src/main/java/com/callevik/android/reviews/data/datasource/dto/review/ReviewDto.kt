/*
 * Holds one review as Moshi reads and writes it, mapping snake_case JSON keys to properties;
 * value, description and tags are optional and default to null.
 */
package com.callevik.android.reviews.data.datasource.dto.review

import com.callevik.android.reviews.domain.model.review.ReviewType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewDto(
    @Json(name = "review_entity_id") val reviewEntityId: String,
    @Json(name = "order_id") val orderId: String,
    @Json(name = "review_entity_type") val reviewEntityType: String,
    val option: String,
    val value: Int? = null,
    val description: String? = null,
    val tags: List<String>? = null
) {
    /**
     * Only the exact option "REVIEWED" yields Attended, where a null value becomes a rating of 0.
     * Any other option yields DidNotAttend, which keeps only the two ids.
     */
    fun toDomain(): ReviewType = if (option == "REVIEWED") {
        ReviewType.Attended(
            reviewEntityId = reviewEntityId,
            orderId = orderId,
            ratingValue = value ?: 0,
            comment = description,
            tags = tags
        )
    } else {
        ReviewType.DidNotAttend(
            reviewEntityId = reviewEntityId,
            orderId = orderId
        )
    }
}
