package com.callevik.attendee.legacy.bindings.tickets

import com.callevik.android.features.tickets.lists.ui.presentation.navigation.TicketListExternalNavigation

class TicketListBindingsModule {

    /**
     * Exposes the concrete binding as TicketListExternalNavigation, so consumers depend only on
     * the interface.
     */
    fun provideTicketListNavigation(
        navigation: TicketListNavigationBinding
    ): TicketListExternalNavigation {
        return navigation
    }
}
