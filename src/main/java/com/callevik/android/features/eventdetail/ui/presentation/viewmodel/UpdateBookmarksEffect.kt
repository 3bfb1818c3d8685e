/*
 * Produces an UpdateBookmarks effect that pairs an event bookmark model with a bookmarked flag.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel
import com.callevik.android.features.eventdetail.ui.presentation.LikeableEvent

/** An effect carrying information about the bookmarked event.  */
internal class UpdateBookmarksEffect(
    private val event: LikeableEvent,
    private val status: Boolean
) : () -> EventDetailEffects {
    /**
     * The bookmark model is built from only the event's id and name, and status passes through
     * unchanged as isBookmarked.
     */
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.UpdateBookmarks(
            bookmarkModel = BookmarkModel.Event(event.eventId, event.name),
            isBookmarked = status
        )
}
