/*
 * Stateless singleton function returning the FriendsGoingClicked effect wherever a () ->
 * EventDetailEffects is needed.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

private data object FriendsGoingClickedEffect : () -> EventDetailEffects {
    override fun invoke() = EventDetailEffects.FriendsGoingClicked
}
