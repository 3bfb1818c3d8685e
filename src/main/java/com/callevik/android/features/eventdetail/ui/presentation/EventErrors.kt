/*
 * Closed set of singleton error kinds for event detail, so a when over them can be exhaustive.
 */
package com.callevik.android.features.eventdetail.ui.presentation

sealed class EventErrors {
    data object NoNetworkError : EventErrors()
    data object TemporaryError : EventErrors()
    data object UnknownError : EventErrors()
    data object BrokenLinkError : EventErrors()
}
