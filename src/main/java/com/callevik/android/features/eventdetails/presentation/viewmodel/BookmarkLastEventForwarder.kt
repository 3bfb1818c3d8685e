/*
 * Exposes the bound view model's event method as a function value. Invoking it casts the receiver
 * to EventDetailViewModel and forwards the event as a shared Event.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import com.callevik.android.shared.presentation.Event
import kotlin.jvm.internal.FunctionReferenceImpl

	private class BookmarkLastEventForwarder(receiver: Any) : 
	FunctionReferenceImpl(
			1, receiver, 
			EventDetailViewModel::class.java, 
			"event", 
			"event(Lcom/callevik/android/shared/presentation/Event;)V", 
			0), Function1<EventDetailEvents, Unit> {
			override operator fun invoke(event: EventDetailEvents) {
					(this.receiver as EventDetailViewModel).event(event as Event)
			}
	}
