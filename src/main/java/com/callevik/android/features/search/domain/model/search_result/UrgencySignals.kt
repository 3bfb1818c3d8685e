/*
 * Holds the urgency labels for an event, split into categories and messages, and maps them to the
 * matching UI types.
 */
package com.callevik.android.features.search.domain.model.search_result

import com.callevik.android.ui.urgencySignals.model.UrgencySignalUI
import com.callevik.android.ui.urgencySignals.model.UrgencySignalsUI

data class UrgencySignals(
    val categories: List<Category>,
    val messages: List<Message>,
) {

    sealed class Category {
        data object New : Category()
        data object Popular : Category()
    }

    sealed class Message {
        data object SalesEndSoon : Message()
        data object FewTickets : Message()
        data object GoingFast : Message()
    }

    /**
     * Each list is mapped element by element, keeping order and duplicates. The when blocks cover
     * every sealed subtype, so adding a subtype stops compilation here until it is mapped.
     */
    fun toUiModel(): UrgencySignalsUI {
        return UrgencySignalsUI(
            categories.map {
                when (it) {
                    Category.New -> UrgencySignalUI.Category.New
                    Category.Popular -> UrgencySignalUI.Category.Popular
                }
            },
            messages.map {
                when (it) {
                    // Each UI message gets false as its one argument, since the domain message
                    // carries no value to pass.
                    Message.FewTickets -> UrgencySignalUI.Message.FewTickets(false)
                    Message.GoingFast -> UrgencySignalUI.Message.GoingFast(false)
                    Message.SalesEndSoon -> UrgencySignalUI.Message.SalesEndSoon(false)
                }
            },
        )
    }
}
