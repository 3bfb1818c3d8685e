/*
 * Summary screen events; Load, the only one, starts fetching the event.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import com.callevik.android.shared.presentation.Event

sealed class SummaryEvents : Event {
    object Load : SummaryEvents()
}
