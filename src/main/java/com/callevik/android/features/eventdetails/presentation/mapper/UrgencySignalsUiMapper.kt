/*
 * Maps domain urgency signals to their UI counterparts one to one and keeps the order of both
 * lists. Each when has no else branch, so adding an enum constant fails to compile until it is
 * mapped here.
 */
package com.callevik.android.features.eventdetails.presentation.mapper

import com.callevik.android.features.eventdetails.domain.model.UrgencySignalCategory
import com.callevik.android.features.eventdetails.domain.model.UrgencySignalMessage
import com.callevik.android.features.eventdetails.domain.model.UrgencySignals
import com.callevik.android.ui.urgencySignals.model.UrgencySignalUI
import com.callevik.android.ui.urgencySignals.model.UrgencySignalsUI

/**
 * Categories and messages are mapped independently; an empty list on either side gives an empty UI
 * list.
 */
internal fun UrgencySignals.toUiModel(): UrgencySignalsUI {
    val categoriesUi = categories.map { it.toUiModel() }
    val messagesUi = messages.map { it.toUiModel() }
    return UrgencySignalsUI(categoriesUi, messagesUi)
}

private fun UrgencySignalCategory.toUiModel(): UrgencySignalUI.Category = when (this) {
    UrgencySignalCategory.POPULAR -> UrgencySignalUI.Category.Popular
    UrgencySignalCategory.NEW -> UrgencySignalUI.Category.New
    UrgencySignalCategory.EARLY_BIRD -> UrgencySignalUI.Category.EarlyBird
}

private fun UrgencySignalMessage.toUiModel(): UrgencySignalUI.Message = when (this) {
    UrgencySignalMessage.FEW_TICKETS -> UrgencySignalUI.Message.FewTickets
    UrgencySignalMessage.GOING_FAST -> UrgencySignalUI.Message.GoingFast
    UrgencySignalMessage.SALES_END_SOON -> UrgencySignalUI.Message.SalesEndSoon
}
