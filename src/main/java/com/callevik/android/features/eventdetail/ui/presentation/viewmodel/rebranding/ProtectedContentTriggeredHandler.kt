/*
 * Takes no arguments: each invocation passes the sink a new ProtectedEventOpenedEffect built from
 * the EventInfo fixed at construction, so every call refers to the same event.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class ProtectedContentTriggeredHandler(
    private val effect: (() -> EventDetailEffects) -> Unit,
    private val info: EventInfo
) : () -> Unit {
    override fun invoke() =
        effect(ProtectedEventOpenedEffect(info))
}
