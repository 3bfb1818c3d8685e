/*
 * Stateless singleton function returning SeeIfFriendsAreGoingClicked with the flag fixed to true;
 * SeeIfFriendsAreGoingFalseEffect passes false.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

private data object SeeIfFriendsAreGoingTrueEffect : () -> EventDetailEffects {
    override fun invoke() = EventDetailEffects.SeeIfFriendsAreGoingClicked(true)
}
