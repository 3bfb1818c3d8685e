/*
 * Routes analytics-related ticket list effects to one of two sinks. User actions go to
 * TicketListAnalytics as tracked events, while time-to-interact effects start, stop or abandon
 * Develytics traces. Starting a trace passes the whole trace, but stopping and abandoning pass
 * only its key.
 */
package com.callevik.android.features.tickets.lists.ui.presentation.viewmodel

import com.callevik.android.analytics.Develytics
import com.callevik.android.features.tickets.lists.ui.analytics.TicketListAnalytics
import com.callevik.android.features.tickets.lists.ui.presentation.contract.Analytics
import com.callevik.android.features.tickets.lists.ui.presentation.contract.TicketListEffects
import com.callevik.features.attendee.tickets.domain.models.OrderType

internal class TicketListAnalyticsEffectHandler(
    private val analytics: TicketListAnalytics,
    private val develytics: Develytics,
) {

    fun handle(effect: Analytics) {
        when (effect) {
            // Opening the where-are-my-tickets help always reports the fixed position "1" as the
            // label.
            TicketListEffects.OpenWhereAreMyTickets -> analytics.trackFindMyTicketsClicked("1")
            is TicketListEffects.OpenTicketDetail -> analytics.trackOnOrderClicked(
                type = effect.type,
                eventId = effect.eventId,
            )
            is TicketListEffects.TrackOnSectionClicked -> when (effect.type) {
                // Only the upcoming and past sections are tracked; any other order type falls to
                // the else branch and is ignored.
                OrderType.UPCOMING -> analytics.trackOnUpcomingClicked()
                OrderType.PAST -> analytics.trackOnPastClicked()
                else -> Unit
            }
            is TicketListEffects.StartTimeToInteract -> develytics.startTrace(effect.trace)
            is TicketListEffects.StopTimeToInteract -> develytics.stopTrace(effect.trace.key)
            is TicketListEffects.AbandonTimeToInteract -> develytics.abandonTrace(effect.trace.key)
        }
    }
}
