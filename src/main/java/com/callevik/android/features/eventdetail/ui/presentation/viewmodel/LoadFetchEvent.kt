/*
 * Supplies the FetchEvent effect on each call and takes no arguments.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

internal object LoadFetchEvent : Function0<EventDetailEffects> {
    override operator fun invoke(): EventDetailEffects = EventDetailEffects.FetchEvent
}
