package com.callevik.attendee.legacy.bindings.ticketdetails.notifiyticketschange

import android.content.Context
import com.obvilio.tickets.detail.usecase.NotifyTicketsChange

/**
 * Builds a new binding on each call, holding whichever context is passed in.
 */
class NotifyTicketsChangeModule {
    fun provideNotifyTicketsChange(context: Context): NotifyTicketsChange {
        return NotifyTicketsChangeBinding(context)
    }
}
