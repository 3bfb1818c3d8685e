/*
 * Adapts EventDetailViewModel.event into a bound Function1 for one view model.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Being internal lets SessionsErrorReducer, declared in another file, construct it; a private
 * top-level class would not be visible there.
 */
internal class SessionsErrorEventReference(viewModel: EventDetailViewModel?) :
    FunctionReferenceImpl(1, viewModel, EventDetailViewModel::class.java, "event", "event(Lcom/callevik/android/shared/presentation/Event;)V", 0),
    Function1<EventDetailEvents,Unit> {
    override fun invoke(event: EventDetailEvents) = (this.receiver as EventDetailViewModel).event(event)
}
