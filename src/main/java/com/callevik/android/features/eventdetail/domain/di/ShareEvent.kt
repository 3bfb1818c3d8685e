/*
 * Defines how an event is shared; callers invoke it like a function with the event's data.
 */
package com.callevik.android.features.eventdetail.domain.di

interface ShareEvent {
    operator fun invoke(shareableEvent: ShareableEvent)
}
