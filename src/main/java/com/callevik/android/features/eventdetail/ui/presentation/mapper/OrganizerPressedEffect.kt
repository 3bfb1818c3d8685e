/*
 * Captures an organizer and, when invoked, emits OnOrganizerPressed with its id and type; an
 * organizer that is not Organizer.Info throws ClassCastException at the first cast.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

private class OrganizerPressedEffect(
    private val organizer: Organizer,
) : () -> EventDetailEffects {
    override fun invoke() = EventDetailEffects.OnOrganizerPressed(
        (organizer as Organizer.Info).id,
        (organizer as Organizer.Info).type,
    )
}
