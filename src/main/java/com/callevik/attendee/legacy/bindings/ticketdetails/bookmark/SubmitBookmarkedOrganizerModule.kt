/*
 * Hilt module that supplies SubmitBookmarkedOrganizer in fragment components as a binding around
 * the injected OrganizerBookmarks.
 */
package com.callevik.attendee.legacy.bindings.ticketdetails.bookmark

import com.obvilio.tickets.detail.usecase.SubmitBookmarkedOrganizer
import com.callevik.android.feature.bookmarks.domain.usecase.OrganizerBookmarks
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
class SubmitBookmarkedOrganizerModule {
    /**
     * Unscoped, so each request for the use case builds a new binding.
     */
    @Provides
    fun provideSubmitBookmarkedOrganizer(organizerBookmarks: OrganizerBookmarks): SubmitBookmarkedOrganizer =
        SubmitBookmarkedOrganizerBinding(organizerBookmarks)
}
