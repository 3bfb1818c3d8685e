/*
 * A singleton factory that returns the FetchEvent effect on every call and takes no input.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

private object LoadFetchEventEffect : Function0<EventDetailEffects> {
    override fun invoke(): EventDetailEffects = EventDetailEffects.FetchEvent
}
