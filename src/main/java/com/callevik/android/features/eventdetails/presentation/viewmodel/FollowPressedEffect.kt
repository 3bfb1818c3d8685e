/*
 * Holds one followable organizer and, when invoked, returns a FollowPressed effect carrying that
 * same stored instance.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import com.callevik.android.features.eventdetails.presentation.FollowableOrganizer

internal class FollowPressedEffect(
    private val followableOrganizer: FollowableOrganizer
) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.FollowPressed(followableOrganizer)
}
