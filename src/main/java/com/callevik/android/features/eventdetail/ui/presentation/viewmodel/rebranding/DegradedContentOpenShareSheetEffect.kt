/*
 * Holds one shareable event and builds an OpenShareSheet effect for it when invoked, always
 * passing false as the second argument.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.domain.di.ShareableEvent
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class DegradedContentOpenShareSheetEffect(
    private val shareableEvent: ShareableEvent,
) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.OpenShareSheet(shareableEvent, false)
}
