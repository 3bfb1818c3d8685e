/*
 * Failure cases for event description streams; StructuredContentError is the only one.
 */
package com.callevik.android.features.eventdetails.domain.models

sealed class EventDetailErrors {
    object StructuredContentError : EventDetailErrors()
}
