/*
 * Bundles the refreshable parts of the event detail screen: the state for each section, plus the
 * share and session-selection callbacks.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views.DateState
import com.callevik.android.features.eventdetail.ui.presentation.views.DiscountState
import com.callevik.android.features.eventsignal.models.EventSignalUiModel
import com.callevik.android.ui.urgencySignals.model.UrgencySignalsUI

/**
 * Only the urgency signals have a default, which is two empty lists; the event signal may be null.
 */
class UpdatableUiStates(
    val conversionBarState: ConversionBarState,
    val dateState: DateState,
    val eventInfoState: EventInfoState,
    val eventSignalState: EventSignalUiModel?,
    val urgencySignalsState: UrgencySignalsUI = UrgencySignalsUI(emptyList(), emptyList()),
    val discountState: DiscountState,
    val onShareEventClicked: () -> Unit,
    val onSessionSelected: () -> Unit,
)
