/*
 * Suspending contract for setting an event's bookmark state from its id, name and event category.
 */
package com.callevik.android.features.eventdetail.di

interface EventDetailEventBookmarks {

    suspend fun updateEventToBookmarks(
        eventId: String,
        name: String,
        category: EventDetailBookmarkCategory.Event,
        bookmarked: Boolean
    )
}
