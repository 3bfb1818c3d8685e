/*
 * Captures one organizer's info and, when invoked, turns it into the effect for pressing that
 * organizer's avatar.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Lambda to be triggered when clicking an organizer
 */
internal class AvatarOrganizerPressed(private val info: Organizer.Info) : () -> EventDetailEffects {

    /**
     * Forwards the captured id and type unchanged, building a new OnOrganizerPressed on every
     * call.
     */
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.OnOrganizerPressed(info.id, info.type)
}
