/*
 * Picks which ticket details screen to open from feature flags, checking PostOrderForm first, then
 * NewTicketDetailsScreen, and falling back to the older details fragment.
 */
package com.callevik.attendee.legacy.ticket

import com.callevik.android.configuration.featureflag.FeatureFlagsStore
import com.callevik.android.features.tickets.detail.ui.presentation.PostOrderFormDetailsFragment
import com.callevik.android.features.tickets.detail.ui.presentation.TicketDetailsComposeFragment
import com.callevik.features.attendee.tickets.domain.featureflag.NewTicketDetailsScreen
import com.callevik.features.attendee.tickets.domain.featureflag.PostOrderForm
import com.callevik.shared.utilities.ScreenBuilder
import javax.inject.Inject

class TicketDetailsScreenBuilder @Inject constructor(
    private val store: FeatureFlagsStore
) {
    /**
     * With both flags on, the post-order form wins and gets only the order id; for event "e1" and
     * order "o1", its builder is made from "o1".
     */
    operator fun invoke(
        eventId: String,
        orderId: String
    ): ScreenBuilder = when {
        store.get(PostOrderForm).isEnabled() -> PostOrderFormDetailsFragment.screenBuilder(orderId)

        store.get(NewTicketDetailsScreen).isEnabled() -> TicketDetailsComposeFragment.screenBuilder(eventId)
        else -> InnerTicketDetailsFragment.TicketDetailsFragment.screenBuilder(eventId, orderId)
    }

    /**
     * Uses the same flag order for callers holding only an event id, and passes that id wherever
     * the two-argument form takes the order id.
     */
    operator fun invoke(
        eventId: String
    ): ScreenBuilder = when {
        store.get(PostOrderForm).isEnabled() -> PostOrderFormDetailsFragment.screenBuilder(eventId)
        store.get(NewTicketDetailsScreen).isEnabled() -> TicketDetailsComposeFragment.screenBuilder(eventId)
        else -> InnerTicketDetailsFragment.TicketDetailsFragment.screenBuilder(eventId, eventId)
    }
}
