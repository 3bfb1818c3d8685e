/*
 * Adapts a four-argument bookmark function to the narrower FollowOrganizer interface.
 */
package com.callevik.attendee.legacy.bindings.orderconfirmation

import com.callevik.android.feature.bookmarks.domain.model.BookmarkCategory
import com.callevik.android.features.orderconfirmation.di.FollowOrganizer

class OrderConfirmationFollowOrganizerBinding(
    private val bookmark: suspend (String, String, BookmarkCategory.Organizer, Boolean) -> Unit
) : FollowOrganizer {
    /**
     * The category is fixed to OrderConfirmation, so callers supply only the id, the name and the
     * new bookmarked state.
     */
    override suspend fun updateOrganizerToBookmarks(id: String, name: String, bookmarked: Boolean) {
        bookmark(id, name, BookmarkCategory.Organizer.OrderConfirmation, bookmarked)
    }
}
