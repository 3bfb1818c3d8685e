/*
 * Builds an OnProtectedEventOpened effect from the held EventInfo's url, which is read when the
 * factory is invoked, not when it is constructed.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class ProtectedEventOpenedEffect(
    private val info: EventInfo
) : () -> EventDetailEffects {
    override operator fun invoke() = EventDetailEffects.OnProtectedEventOpened(info.url)
}
