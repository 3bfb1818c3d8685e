/*
 * Optional timeslot text: NoTimeslot holds empty text, HasTimeslot the given one.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

sealed class Timeslot(val text: String) {
    data object NoTimeslot : Timeslot("")

    class HasTimeslot(text: String) : Timeslot(text)
}
