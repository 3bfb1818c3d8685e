/*
 * Produces a TrackUnfollow effect carrying the held SavedStateUser's profile id, which is read
 * only when invoked.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.feature.bookmarks.domain.model.SavedStateUser

internal class BookmarkUserResponseTrackUnfollow(
    private val response: SavedStateUser
) : () -> EventDetailEffects {
    override operator fun invoke(): EventDetailEffects =
        EventDetailEffects.TrackUnfollow(response.profileId)
}
