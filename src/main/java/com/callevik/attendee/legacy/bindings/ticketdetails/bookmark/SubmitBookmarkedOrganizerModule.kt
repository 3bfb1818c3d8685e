package com.callevik.attendee.legacy.bindings.ticketdetails.bookmark

import com.obvilio.tickets.detail.usecase.SubmitBookmarkedOrganizer
import com.callevik.android.feature.bookmarks.domain.usecase.OrganizerBookmarks

class SubmitBookmarkedOrganizerModule {
    /**
     * Binds the ticket details interface to the bookmarks-backed implementation; every call
     * returns a new binding.
     */
    fun provideSubmitBookmarkedOrganizer(organizerBookmarks: OrganizerBookmarks): SubmitBookmarkedOrganizer =
        SubmitBookmarkedOrganizerBinding(organizerBookmarks)
}
