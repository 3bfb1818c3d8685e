/*
 * Turns domain urgency signals into their UI model. Each category and message enum value maps
 * one-to-one onto a UI counterpart, and list order is kept. For an unavailable event both lists
 * come out empty, so no urgency signal is shown.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.domain.model.UrgencySignalCategory
import com.callevik.android.features.eventdetail.domain.model.UrgencySignalMessage
import com.callevik.android.features.eventdetail.domain.model.UrgencySignals
import com.callevik.android.ui.urgencySignals.model.UrgencySignalUI
import com.callevik.android.ui.urgencySignals.model.UrgencySignalsUI

internal fun UrgencySignals.toUiModel(isUnavailableEvent: Boolean): UrgencySignalsUI {
    return if (isUnavailableEvent) {
        // An unavailable event gets empty lists even when the domain holds categories or messages.
        UrgencySignalsUI(emptyList(), emptyList())
    } else {
        UrgencySignalsUI(
            categories = categories.map(UrgencySignalCategory::toUiModel),
            messages = messages.map(UrgencySignalMessage::toUiModel)
        )
    }
}

/**
 * This `when` is exhaustive over the enum, so adding a category value stops compilation until it
 * is mapped here.
 */
private fun UrgencySignalCategory.toUiModel(): UrgencySignalUI.Category = when (this) {
    UrgencySignalCategory.NEW -> UrgencySignalUI.Category.New
    UrgencySignalCategory.POPULAR -> UrgencySignalUI.Category.Popular
}

/**
 * Each call builds a new UI message instance, and a new enum value must be mapped before the code
 * compiles.
 */
private fun UrgencySignalMessage.toUiModel(): UrgencySignalUI.Message = when (this) {
    UrgencySignalMessage.GOING_FAST -> UrgencySignalUI.Message.GoingFast()
    UrgencySignalMessage.FEW_TICKETS -> UrgencySignalUI.Message.FewTickets()
    UrgencySignalMessage.SALES_END_SOON -> UrgencySignalUI.Message.SalesEndSoon()
}
