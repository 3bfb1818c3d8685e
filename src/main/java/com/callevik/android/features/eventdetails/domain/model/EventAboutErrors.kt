/*
 * Error outcome for the event about section, with a single default case.
 */
package com.callevik.android.features.eventdetails.domain.model

sealed class EventAboutErrors {
    object DefaultError : EventAboutErrors()
}
