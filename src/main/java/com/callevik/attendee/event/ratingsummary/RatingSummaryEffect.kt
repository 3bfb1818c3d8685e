/*
 * One-off effects for the review summary screen: do nothing, or open a URL.
 */
package com.callevik.attendee.event.ratingsummary

import com.callevik.android.shared.presentation.Effect
import java.util.UUID

internal sealed class RatingSummaryEffect : Effect {
    object None : RatingSummaryEffect()

    /**
     * The random effectId keeps two navigations to the same url unequal, so a repeated link still
     * registers as a new effect.
     */
    data class NavigateToUrl(
        val url: String,
        private val effectId: String = UUID.randomUUID().toString()
    ) : RatingSummaryEffect()
}
