/*
 * Suspending contract for setting an organizer's bookmarked state by id and name.
 */
package com.callevik.android.features.orderconfirmation.di

interface FollowOrganizer {
    suspend fun updateOrganizerToBookmarks(
        id: String,
        name: String,
        bookmarked: Boolean
    )
}
