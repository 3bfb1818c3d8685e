/*
 * Pairs each favorites page index with its title string, resolved from the shared context once
 * when the enum first loads.
 */
package com.callevik.attendee.favorites

import com.callevik.attendee.R
import com.callevik.shared.activities.SharedApplication.Companion.context

internal enum class Pages(val pageIndex: Int, val pageName: String) {
    LIKED_EVENTS(0, context.getString(R.string.favorites_event_title)),
    FOLLOWED_ORGANIZERS(1, context.getString(R.string.favorites_organizer_title)),
    FOLLOWED_COLLECTIONS(2, context.getString(R.string.favorites_collection_title));

    companion object {
        /**
         * Throws NoSuchElementException for an unmatched index, such as 3.
         */
        fun from(index: Int) = values().first { it.pageIndex == index }
    }
}
