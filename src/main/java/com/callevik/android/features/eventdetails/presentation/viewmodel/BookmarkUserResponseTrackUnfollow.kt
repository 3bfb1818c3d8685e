/*
 * Builds a TrackUnfollow effect from the stored saved-user response, reading its profile id on
 * each invocation.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import com.callevik.android.feature.bookmarks.domain.model.SavedStateUser

internal class BookmarkUserResponseTrackUnfollow(
    private val response: SavedStateUser,
) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.TrackUnfollow(response.profileId)
}
