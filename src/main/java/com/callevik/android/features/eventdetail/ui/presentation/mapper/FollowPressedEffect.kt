/*
 * Captures an organizer and, on each call, returns a follow-pressed effect carrying that
 * organizer.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.FollowableOrganizer
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

private class FollowPressedEffect(
    private val organizer: FollowableOrganizer,
) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.FollowPressed(organizer)
}
