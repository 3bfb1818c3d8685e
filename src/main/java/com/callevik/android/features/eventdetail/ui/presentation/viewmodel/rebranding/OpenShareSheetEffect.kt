/*
 * Deferred producer of an OpenShareSheet effect for the held shareable event, whose second
 * argument is always passed as false here, whatever the caller does.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.domain.di.ShareableEvent
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class OpenShareSheetEffect(private val shareableEvent: ShareableEvent) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.OpenShareSheet(shareableEvent, false)
}
