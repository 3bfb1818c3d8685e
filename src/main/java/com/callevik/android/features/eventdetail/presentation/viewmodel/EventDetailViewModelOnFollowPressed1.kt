/*
 * Holds the organizer that a follow action targets and, when invoked, wraps that organizer in a
 * follow-pressed effect.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.features.eventdetail.presentation.FollowableOrganizer

internal class EventDetailViewModelOnFollowPressed1(
    private val followableOrganizer: FollowableOrganizer,
) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.FollowPressed(followableOrganizer)
}
