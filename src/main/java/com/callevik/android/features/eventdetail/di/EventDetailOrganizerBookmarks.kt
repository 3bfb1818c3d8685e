package com.callevik.android.features.eventdetail.di

/**
 * Given to event detail so it can toggle organizer bookmarks without depending on the module that
 * stores them.
 */
interface EventDetailOrganizerBookmarks {

    /**
     * Updates the bookmark status of the specified organizer based on whether it is pressed or not.
     *
     * This function allows event detail to provide a function for a use-case that updates the bookmark status of an organizer.
     *
     * @param organizerId The ID of the organizer whose bookmark status needs to be updated.
     * @param name The name of the organizer.
     * @param category The category to use if and only if it's being set as bookmarked.
     * @param bookmarked Specifies whether the organizer is bookmarked.
     */
    suspend fun updateOrganizerToBookmarks(
        organizerId: String,
        name: String,
        category: EventDetailBookmarkCategory.Organizer,
        bookmarked: Boolean
    )
}
