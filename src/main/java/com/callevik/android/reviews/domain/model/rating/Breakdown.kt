/*
 * Per-star rating row; private totalStars still counts toward equality and toString.
 */
package com.callevik.android.reviews.domain.model.rating

data class Breakdown(
    val star: Int,
    private val totalStars: Int,
    val percentage: Float
)
