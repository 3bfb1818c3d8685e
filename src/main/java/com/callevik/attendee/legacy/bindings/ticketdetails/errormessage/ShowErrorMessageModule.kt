package com.callevik.attendee.legacy.bindings.ticketdetails.errormessage

import com.callevik.android.features.tickets.detail.ui.domain.ShowErrorMessage

class ShowErrorMessageModule {
    /**
     * Uses the default snackbar action, since no argument is passed.
     */
    fun provideShowErrorMessage(): ShowErrorMessage = ShowErrorMessageBinding()
}
