/*
 * Adapts the ticket-details bookmark use case onto the shared organizer bookmarks feature,
 * forwarding the organizer's id, name and bookmarked flag and tagging the change with the
 * ticket-details organizer category.
 */
package com.callevik.attendee.legacy.bindings.ticketdetails.bookmark

import com.obvilio.tickets.detail.model.BookmarkedOrganizer
import com.obvilio.tickets.detail.usecase.SubmitBookmarkedOrganizer
import com.callevik.android.feature.bookmarks.domain.model.BookmarkCategory
import com.callevik.android.feature.bookmarks.domain.usecase.OrganizerBookmarks

class SubmitBookmarkedOrganizerBinding constructor(
    private val organizerBookmarks: OrganizerBookmarks
) : SubmitBookmarkedOrganizer {
    override suspend fun invoke(bookmarkedOrganizer: BookmarkedOrganizer) {
        // The category marks the change as coming from ticket details.
        organizerBookmarks.updateOrganizerToBookmarks(
            bookmarkedOrganizer.id,
            bookmarkedOrganizer.name,
            BookmarkCategory.Organizer.TicketDetails,
            bookmarkedOrganizer.bookmarked
        )
    }
}
