/*
 * Models an event's venue as none, online with a click action, or onsite.
 */
package com.callevik.android.features.eventdetail.ui.presentation

sealed class Venue {
    object NoVenue : Venue()
    class Online(val onClick: () -> Unit) : Venue()
    class Onsite(val name: String, val address: String) : Venue()
}
