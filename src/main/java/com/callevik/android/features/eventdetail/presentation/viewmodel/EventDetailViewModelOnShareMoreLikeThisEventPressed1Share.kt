/*
 * Converts a more-like-this event into a shareable event by delegating to the use case's
 * fromMoreLikeThisEvent conversion. This lets the conversion be passed wherever a plain
 * one-argument function is expected.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.di.ShareableEvent
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvent
import com.callevik.android.features.eventdetail.domain.usecase.GetShareableEvent

internal class EventDetailViewModelOnShareMoreLikeThisEventPressed1Share(
    private val receiver: GetShareableEvent,
) : (MoreLikeThisEvent) -> ShareableEvent {
    override fun invoke(moreLikeThisEvent: MoreLikeThisEvent): ShareableEvent = receiver.fromMoreLikeThisEvent(moreLikeThisEvent) }
