/*
 * Closed set of exactly two error kinds, so a when-expression over it can be exhaustive.
 */
package com.callevik.android.features.eventdetails.presentation

sealed class EventErrors {

    object ConnectivityError : EventErrors()
    object UnknownError : EventErrors()
}
