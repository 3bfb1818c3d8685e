/*
 * Turns a navigation effect from the ticket list into a call on the injected
 * TicketListExternalNavigation, passing along the caller's Context; a ticket-detail effect also
 * hands over its order and event ids.
 */
package com.callevik.android.features.tickets.lists.ui.presentation.viewmodel

import android.content.Context
import com.callevik.android.features.tickets.lists.ui.presentation.contract.Navigation
import com.callevik.android.features.tickets.lists.ui.presentation.contract.TicketListEffects
import com.callevik.android.features.tickets.lists.ui.presentation.navigation.TicketListExternalNavigation
import javax.inject.Inject

class TicketListNavigationEffectHandler @Inject constructor(private val navigation: TicketListExternalNavigation) {

    fun handle(context: Context, effect: Navigation) {
        when (effect) {
            // These three effects are matched as values by equality, while OpenTicketDetail is
            // matched by type because it carries ids.
            TicketListEffects.OpenLogIn -> navigation.navigateToLogin(context)
            TicketListEffects.OpenSearch -> navigation.navigateToSearch(context)
            TicketListEffects.OpenWhereAreMyTickets -> navigation.navigateToFindMyTickets(context)
            is TicketListEffects.OpenTicketDetail -> navigation.navigateToTicketDetail(
                context,
                effect.orderId,
                effect.eventId
            )
        }
    }
}
