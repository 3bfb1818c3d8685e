/*
 * Wraps a ShareableEvent and, when invoked, produces an OpenShareSheet effect for it.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.domain.di.ShareableEvent
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Lambda for opening the share sheet.
 */
internal class ContentOpenShareSheetEffect(
    private val shareableEvent: ShareableEvent
) : () -> EventDetailEffects {

    /**
     * isOwnerAudience is fixed to false here, whatever event is being shared.
     */
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.OpenShareSheet(shareableEvent = shareableEvent, isOwnerAudience = false)
}
