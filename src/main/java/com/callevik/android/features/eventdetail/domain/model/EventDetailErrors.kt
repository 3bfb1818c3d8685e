/*
 * Closed set of event-detail errors with one case, used when structured content fails to load.
 */
package com.callevik.android.features.eventdetail.domain.model

sealed class EventDetailErrors {
    object StructuredContentError: EventDetailErrors()
}
