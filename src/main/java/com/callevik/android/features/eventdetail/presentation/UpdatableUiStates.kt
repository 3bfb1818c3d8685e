package com.callevik.android.features.eventdetail.presentation

import com.callevik.android.features.eventdetail.presentation.views.DiscountState
import com.callevik.android.features.eventsignal.models.EventSignalUiModel
import com.callevik.android.ui.urgencySignals.model.UrgencySignalsUI

/**
 * UI states of the event detail screen that can be updated after the first render.
 */
class UpdatableUiStates(
    val conversionBarState: ConversionBarState,
    val eventInfoState: EventInfoState,
    val eventSignalState: EventSignalUiModel?,

    /**
     * Defaults to empty lists, used as a placeholder until urgency signals are available.
     */
    val urgencySignalsState: UrgencySignalsUI = UrgencySignalsUI(emptyList(), emptyList()),
    val discountState: DiscountState,

    val onShareEventClicked: () -> Unit,
    val onSessionSelected: () -> Unit
)
