/*
 * Produces a TrackFollow effect from the held SavedStateUser's profile id, read at each invoke.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.feature.bookmarks.domain.model.SavedStateUser

internal class BookmarkUserResponseTrackFollow(
    private val response: SavedStateUser
) : () -> EventDetailEffects {
    override operator fun invoke(): EventDetailEffects =
        EventDetailEffects.TrackFollow(response.profileId)
}
