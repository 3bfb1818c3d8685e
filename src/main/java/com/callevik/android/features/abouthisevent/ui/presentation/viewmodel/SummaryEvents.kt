/*
 * Defines the events the summary view model accepts; Load is the only one.
 */
package com.callevik.android.features.abouthisevent.ui.presentation.viewmodel

import com.callevik.android.shared.presentation.Event

sealed class SummaryEvents : Event {
    object Load : SummaryEvents()
}
