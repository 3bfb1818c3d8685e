/*
 * Produces the effect that opens the organizer details screen, forwarding the organizer id
 * captured at construction as a named argument.
 */
package com.callevik.android.features.truefeed.presentation

import com.callevik.android.features.truefeed.presentation.contract.TrueFeedEffect

internal class NavigateToOrganizerDetailsEffect(
    private val organizerId: String
) : () -> TrueFeedEffect {
    override fun invoke(): TrueFeedEffect {
        return TrueFeedEffect.NavigateToOrganizerDetails(organizerId = organizerId)
    }
}
