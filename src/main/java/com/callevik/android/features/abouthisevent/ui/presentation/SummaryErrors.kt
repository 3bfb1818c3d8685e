/*
 * Closed set of summary failures: lost connectivity, or a missing id.
 */
package com.callevik.android.features.abouthisevent.ui.presentation

sealed class SummaryErrors {
    object ConnectivityError : SummaryErrors()

    class NotFound(val id: String) : SummaryErrors()
}
