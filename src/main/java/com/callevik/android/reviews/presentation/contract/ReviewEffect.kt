/*
 * One-shot effects from the review screen: go home, open an external url, move to the tag step or
 * the confirmation screen with the chosen rating, or None.
 */
package com.callevik.android.reviews.presentation.contract

import com.callevik.android.shared.presentation.Effect
import java.util.UUID

sealed class ReviewEffect : Effect {

    object NavigateToHome : ReviewEffect()

    // effectId makes each navigation effect distinct even for the same url
    data class NavigateToUrl(val url: String, private val effectId: String = UUID.randomUUID().toString()) :
        ReviewEffect()

    /**
     * Passes the event's id, name and chosen rating on to the tag step.
     */
    data class NavigateToReviewTags(
        val eventId: String,
        val eventName: String,
        val ratingValue: Int
    ) : ReviewEffect()

    data class NavigateToReviewConfirmation(val ratingValue: Int, val eventId: String) :
        ReviewEffect()

    object None : ReviewEffect()
}
