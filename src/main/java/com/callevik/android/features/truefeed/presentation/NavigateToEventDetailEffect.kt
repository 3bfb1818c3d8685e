/*
 * Produces the effect that opens the event detail screen for the event id captured at
 * construction.
 */
package com.callevik.android.features.truefeed.presentation

import com.callevik.android.features.truefeed.presentation.contract.TrueFeedEffect

internal class NavigateToEventDetailEffect(
    private val eventId: String,
) : () -> TrueFeedEffect {
    override fun invoke(): TrueFeedEffect {
        return TrueFeedEffect.NavigateToEventDetail(eventId)
    }
}
