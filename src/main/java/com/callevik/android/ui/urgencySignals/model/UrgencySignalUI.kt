package com.callevik.android.ui.urgencySignals.model

/**
 * An urgency signal shown on an event: a message about its sales (going fast, few tickets left,
 * sales end soon), with or without its icon, or a category it belongs to (new, popular).
 */
sealed class UrgencySignalUI {
    sealed class Message(val showIcon: Boolean) : UrgencySignalUI() {
        class GoingFast(showIcon: Boolean = true) : Message(showIcon)
        class FewTickets(showIcon: Boolean = true) : Message(showIcon)
        class SalesEndSoon(showIcon: Boolean = true) : Message(showIcon)
    }

    sealed class Category : UrgencySignalUI() {
        object New : Category()
        object Popular : Category()
    }
}
