package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Holds the event info from construction; every call sends an opened effect for that same event.
 */
internal class ProtectedContentState8(
    private val effect: (() -> EventDetailEffects) -> Unit,
    private val info: EventInfo
) : () -> Unit {
    override fun invoke() =
        effect(ProtectedContentState8Effect(info))
}
