package com.callevik.android.features.tickets.detail.ui.model

/**
 * Name of a ticket class
 */
sealed class TicketClass {
    /**
     * Absence of a class name is modelled as NoName, not a null string.
     */
    class Named(val name: String) : TicketClass()
    object NoName : TicketClass()
}
