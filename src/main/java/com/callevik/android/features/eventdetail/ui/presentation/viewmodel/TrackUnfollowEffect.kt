/*
 * Supplies a TrackUnfollow effect on invoke, reading profileId from the held SavedStateUser at
 * call time rather than at construction.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.feature.bookmarks.domain.model.SavedStateUser

internal class TrackUnfollowEffect(
    private val response: SavedStateUser
) : () -> EventDetailEffects {

    override fun invoke(): EventDetailEffects =
        EventDetailEffects.TrackUnfollow(response.profileId)
}
