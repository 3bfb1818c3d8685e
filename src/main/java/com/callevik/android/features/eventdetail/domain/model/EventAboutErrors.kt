/*
 * Closed set of about-event errors with a single default case, so a when over it needs only that
 * branch.
 */
package com.callevik.android.features.eventdetail.domain.model

sealed class EventAboutErrors {
    data object DefaultError : EventAboutErrors()
}
