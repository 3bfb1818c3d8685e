/*
 * Converts urgency signal domain data into its UI model by mapping each category and message enum
 * value one to one, keeping list order and any duplicates.
 */
package com.callevik.android.features.eventdetail.presentation.mapper

import com.callevik.android.features.eventdetail.domain.model.UrgencySignalCategory
import com.callevik.android.features.eventdetail.domain.model.UrgencySignalMessage
import com.callevik.android.features.eventdetail.domain.model.UrgencySignals
import com.callevik.android.ui.urgencySignals.model.UrgencySignalUI
import com.callevik.android.ui.urgencySignals.model.UrgencySignalsUI

internal fun UrgencySignals.toUiModel() = UrgencySignalsUI(
    categories = categories.map { it.toUiModel() },
    messages = messages.map { it.toUiModel() },
)

/**
 * The when is an exhaustive expression over the enum, so a new constant needs a UI case here
 * before the code compiles.
 */
private fun UrgencySignalCategory.toUiModel(): UrgencySignalUI.Category = when (this) {
    UrgencySignalCategory.POPULAR -> UrgencySignalUI.Category.Popular
    UrgencySignalCategory.NEW -> UrgencySignalUI.Category.New
    UrgencySignalCategory.EARLY_BIRD -> UrgencySignalUI.Category.EarlyBird
}

/**
 * Each call builds new Message instances, while the Category mapping returns shared objects.
 */
private fun UrgencySignalMessage.toUiModel(): UrgencySignalUI.Message = when (this) {
    UrgencySignalMessage.FEW_TICKETS -> UrgencySignalUI.Message.FewTickets()

    UrgencySignalMessage.GOING_FAST -> UrgencySignalUI.Message.GoingFast()

    UrgencySignalMessage.SALES_END_SOON -> UrgencySignalUI.Message.SalesEndSoon()
}
