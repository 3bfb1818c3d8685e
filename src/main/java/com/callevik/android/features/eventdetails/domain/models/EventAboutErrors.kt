/*
 * Failure cases for about-text lookups; DefaultError is the only one.
 */
package com.callevik.android.features.eventdetails.domain.models

sealed class EventAboutErrors {
    object DefaultError : EventAboutErrors()
}
