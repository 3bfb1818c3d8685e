/*
 * Adapts a MoreLikeThisEvent into a ShareableEvent by delegating to the injected
 * GetShareableEvent's fromMoreLikeThisEvent, so callers can treat the conversion as a plain
 * function.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import com.callevik.android.features.eventdetails.di.ShareableEvent
import com.callevik.android.features.eventdetails.domain.model.MoreLikeThisEvent
import com.callevik.android.features.eventdetails.domain.usecase.GetShareableEvent

internal class MoreLikeThisEventToShareable(
    private val getShareableEvent: GetShareableEvent
) : (MoreLikeThisEvent) -> ShareableEvent {
    override fun invoke(event: MoreLikeThisEvent): ShareableEvent = getShareableEvent.fromMoreLikeThisEvent(event)
}
