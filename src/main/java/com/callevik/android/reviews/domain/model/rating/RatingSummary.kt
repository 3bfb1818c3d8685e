/*
 * Aggregate rating: value, numeric total plus separate displayTotal string, and per-star
 * breakdown.
 */
package com.callevik.android.reviews.domain.model.rating

data class RatingSummary(
    val value: Float,
    val total: Int,
    val displayTotal: String,
    val breakdown: List<Breakdown>,
    val organizerName: String
)
