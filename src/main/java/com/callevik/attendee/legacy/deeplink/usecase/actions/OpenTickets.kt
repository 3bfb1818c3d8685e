/*
 * Forwards ticket deep links to OpenMyTickets, passing the optional order id and URI parameters
 * unchanged, and returns its action without adding any logic of its own.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions

import javax.inject.Inject

import android.os.Bundle

import com.callevik.attendee.rebranding.tickets.ui.deeplink.OpenMyTickets
import com.callevik.shared.activities.DeepLinkAction

@Deprecated("Just use `OpenMyTickets` use case directly")
class OpenTickets @Inject constructor(private val openTicketsDeeplinkAction: OpenMyTickets) {
    operator fun invoke(orderId: String?, uriParams: Bundle?): DeepLinkAction {
        return openTicketsDeeplinkAction(orderId, uriParams)
    }
}
