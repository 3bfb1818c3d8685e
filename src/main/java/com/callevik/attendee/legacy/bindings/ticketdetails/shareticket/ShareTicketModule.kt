package com.callevik.attendee.legacy.bindings.ticketdetails.shareticket

import androidx.fragment.app.Fragment
import com.callevik.android.features.tickets.detail.ui.presentation.usecase.OpenTicketShareSheet
import com.callevik.attendee.legacy.bindings.ticketdetails.shareticket.binding.OpenTicketShareSheetBinding

/**
 * Each call wraps the given fragment in a new binding; the binding reads the fragment's context
 * and view only when invoked.
 */
class ShareTicketModule {
    fun provideShareTicket(fragment: Fragment): OpenTicketShareSheet {
        return OpenTicketShareSheetBinding(fragment)
    }
}
