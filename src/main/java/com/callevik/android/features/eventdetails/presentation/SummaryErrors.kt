/*
 * A closed set of error cases: a connectivity failure, or an id that was not found.
 */
package com.callevik.android.features.eventdetails.presentation

sealed class SummaryErrors {
    object ConnectivityError : SummaryErrors()

    class NotFound(val id: String) : SummaryErrors()
}
