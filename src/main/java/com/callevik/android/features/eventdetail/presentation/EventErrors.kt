/*
 * Separates connectivity failures from unknown errors on the event screen.
 */
package com.callevik.android.features.eventdetail.presentation

sealed class EventErrors {
    object ConnectivityError : EventErrors()
    object UnknownError : EventErrors()
}
