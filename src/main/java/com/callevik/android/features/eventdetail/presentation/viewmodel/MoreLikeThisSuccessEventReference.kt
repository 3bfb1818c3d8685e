/*
 * Adapts EventDetailViewModel.event into a Function1 that is bound to one view model instance.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

private class MoreLikeThisSuccessEventReference(viewModel: EventDetailViewModel?) :
    FunctionReferenceImpl(1, viewModel, EventDetailViewModel::class.java, "event", "event(Lcom/callevik/android/shared/presentation/Event;)V", 0),
    Function1<EventDetailEvents,Unit> {
    /**
     * Casts the bound receiver back to the view model and passes the event straight through,
     * returning Unit.
     */
    override fun invoke(event: EventDetailEvents) = (this.receiver as EventDetailViewModel).event(event)
}
