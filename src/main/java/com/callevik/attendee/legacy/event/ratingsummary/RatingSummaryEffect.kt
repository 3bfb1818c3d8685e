/*
 * One-off effects for the rating summary screen: open a URL, or do nothing.
 */
package com.callevik.attendee.legacy.event.ratingsummary

import com.callevik.android.shared.presentation.Effect
import java.util.UUID

internal sealed class RatingSummaryEffect : Effect {
    data class NavigateToUrl(
        val url: String,
        private val effectId: String = UUID.randomUUID().toString()
    ) : RatingSummaryEffect()

    object None : RatingSummaryEffect()
}
