/*
 * Adapts EventDetailViewModel.event into a Function1 that is bound to one view model instance.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Unlike most sibling references, this one takes a non-null view model parameter.
 */
private class FetchErrorEventReference(viewModel: EventDetailViewModel) :
    FunctionReferenceImpl(1, viewModel, EventDetailViewModel::class.java, "event", "event(Lcom/callevik/android/shared/presentation/Event;)V", 0),
    Function1<EventDetailEvents,Unit> {
    override fun invoke(event: EventDetailEvents) = (this.receiver as EventDetailViewModel).event(event)
}
