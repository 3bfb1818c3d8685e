/*
 * Effects of the review tag step: go home, move to confirmation with the rating and event id, or
 * do nothing.
 */
package com.callevik.android.reviews.presentation.contract

import com.callevik.android.shared.presentation.Effect

sealed class ReviewTagEffect : Effect {
    object NavigateToHome : ReviewTagEffect()
    data class NavigateToReviewConfirmation(val ratingValue: Int, val eventId: String) :
        ReviewTagEffect()
    object None : ReviewTagEffect()
}
