/*
 * Declares the React-backed tickets screen and a factory for the ScreenBuilder that opens it,
 * tagged with the TICKETS analytics category.
 */
package com.callevik.attendee.rebranding.tickets.ui

import com.callevik.attendee.react.bridge.ui.ReactNavigationScreenFragment
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.utilities.ScreenBuilder

class MyTicketsReactFragment : ReactNavigationScreenFragment() {

    override val mainComponentName: String = "Tickets"

    companion object {
        /**
         * Creates a new builder on each call, so a caller such as OpenMyTickets can add an initial
         * route without affecting other callers.
         */
        fun screenBuilder(): ScreenBuilder {
            return ScreenBuilder(
                MyTicketsReactFragment::class.java
            ).setAnalyticsCategory(
                AnalyticsCategory.TICKETS
            )
        }
    }
}
