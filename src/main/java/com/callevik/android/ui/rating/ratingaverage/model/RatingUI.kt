/*
 * Holds an average rating and review count as preformatted display strings, e.g. "4.9" and "234k".
 */
package com.callevik.android.ui.rating.ratingaverage.model

data class RatingUI(
    val rating: String,
    val totalReviews: String,
)
