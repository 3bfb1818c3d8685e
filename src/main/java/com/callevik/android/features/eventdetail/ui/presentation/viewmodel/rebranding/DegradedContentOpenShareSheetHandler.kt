/*
 * Receives the event to share and passes a DegradedContentOpenShareSheetEffect factory to the
 * effect callback; no effect is built until that factory is invoked.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.domain.di.ShareableEvent
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class DegradedContentOpenShareSheetHandler(
    private val effect: (() -> EventDetailEffects) -> Unit,
) : (ShareableEvent) -> Unit {
    override fun invoke(shareableEvent: ShareableEvent) {
        effect(DegradedContentOpenShareSheetEffect(shareableEvent))
    }
}
