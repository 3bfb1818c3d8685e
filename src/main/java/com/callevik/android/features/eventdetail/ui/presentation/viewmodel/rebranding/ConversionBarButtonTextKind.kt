/*
 * Lists the four label kinds a conversion bar button can show.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

enum class ConversionBarButtonTextKind {
    CheckAvailability,
    JoinWaitlist,
    ReserveASpot,
    GetTickets,
}
