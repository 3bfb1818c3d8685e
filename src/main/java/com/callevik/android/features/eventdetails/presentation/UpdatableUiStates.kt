/*
 * Groups the parts of the event-detail UI state that can change, together with share and
 * session-selection callbacks.
 */
package com.callevik.android.features.eventdetails.presentation

import com.callevik.android.features.eventdetails.presentation.views.OpenDiscountState
import com.callevik.android.features.eventsignal.models.EventSignalUiModel
import com.callevik.android.ui.urgencySignals.model.UrgencySignalsUI

class UpdatableUiStates(
    val conversionBarState: ConversionBarState,
    val eventInfoState: EventInfoState,
    val eventSignalState: EventSignalUiModel?,
    val urgencySignalsState: UrgencySignalsUI = UrgencySignalsUI(emptyList(), emptyList()),
    val openDiscountState: OpenDiscountState,
    val onShareEventClicked: () -> Unit,
    val onSessionSelected: () -> Unit
)
