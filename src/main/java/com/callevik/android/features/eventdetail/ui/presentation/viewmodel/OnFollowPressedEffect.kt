/*
 * Wraps the given followable organizer in a FollowPressed effect. Invoke adds nothing else and can
 * be called repeatedly.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.FollowableOrganizer

class OnFollowPressedEffect(private val followableOrganizer: FollowableOrganizer) : () -> EventDetailEffects {

    override fun invoke(): EventDetailEffects =
        EventDetailEffects.FollowPressed(followableOrganizer = followableOrganizer)
}
