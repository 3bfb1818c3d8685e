/*
 * Stateless singleton function returning SeeIfFriendsAreGoingClicked with the flag fixed to false;
 * SeeIfFriendsAreGoingTrueEffect passes true.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

private data object SeeIfFriendsAreGoingFalseEffect : () -> EventDetailEffects {
    override fun invoke() = EventDetailEffects.SeeIfFriendsAreGoingClicked(false)
}
