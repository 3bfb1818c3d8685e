/*
 * Forwards each EventDetailEvents value to the given view model's event function.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

class OnFollowPressedRetryEventRef(receiver: EventDetailViewModel) : (EventDetailEvents) -> Unit by receiver::event
