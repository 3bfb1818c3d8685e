package com.callevik.android.features.eventdetail.presentation.viewmodel

/**
 * Invoking it forwards each EventDetailEvents value to the bound view model's event function.
 */
internal class ShareSingleEventSessionEvent(receiver: EventDetailViewModel) :
    Function1<EventDetailEvents, Unit> by receiver::event
