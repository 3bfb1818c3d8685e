/*
 * Error outcome for event details, with one case: a structured content failure.
 */
package com.callevik.android.features.eventdetails.domain.model

sealed class EventDetailErrors {
    object StructuredContentError : EventDetailErrors()
}
