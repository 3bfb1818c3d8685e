/*
 * Holds one organizer's info and, when invoked, yields the same OnOrganizerPressed effect that
 * AvatarOrganizerPressed builds from it.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Lambda to be triggered when clicking an organizer
 */
internal class AvatarOrganizerPressedSecond(private val info: Organizer.Info) : () -> EventDetailEffects {

    /**
     * Each call builds the effect anew from the captured id and type, so repeated presses report
     * identical values.
     */
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.OnOrganizerPressed(info.id, info.type)
}
