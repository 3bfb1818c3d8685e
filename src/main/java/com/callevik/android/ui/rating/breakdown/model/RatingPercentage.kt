/*
 * Immutable value pairing a rating label string with its percentage.
 */
package com.callevik.android.ui.rating.breakdown.model

data class RatingPercentage(val number: String, val percentage: Float)
