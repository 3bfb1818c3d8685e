package com.callevik.attendee.legacy.bindings.tickets

import com.callevik.android.features.tickets.detail.ui.presentation.navigation.PostOrderDetailsNavigation

class TicketDetailsBindingsModule {

    /**
     * Exposes the concrete binding as PostOrderDetailsNavigation, so consumers depend only on the
     * interface.
     */
    fun provideTicketListNavigation(
        navigation: PostOrderDetailsNavigationBinding
    ): PostOrderDetailsNavigation {
        return navigation
    }
}
