/*
 * Converts category and message urgency signals into the rebranded chip models, keeping the input
 * order with one output per input.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import com.callevik.android.ui.urgencySignals.model.UrgencySignalUI

fun List<UrgencySignalUI.Category>.toCategoryRebranding(): List<RebrandingUrgencySignalUI> {
    return map {
        when (it) {
            // The New category is shown as JustAdded.
            UrgencySignalUI.Category.New -> RebrandingUrgencySignalUI.JustAdded
            UrgencySignalUI.Category.Popular -> RebrandingUrgencySignalUI.Popular
        }
    }
}

fun List<UrgencySignalUI.Message>.toMessageRebranding(): List<RebrandingUrgencySignalUI> {
    return map {
        // Messages are matched with is checks on their type, while categories are matched by
        // value.
        when (it) {
            is UrgencySignalUI.Message.GoingFast -> RebrandingUrgencySignalUI.GoingFast
            is UrgencySignalUI.Message.FewTickets -> RebrandingUrgencySignalUI.FewTicketsLeft
            is UrgencySignalUI.Message.SalesEndSoon -> RebrandingUrgencySignalUI.TicketsSalesEnding
        }
    }
}
