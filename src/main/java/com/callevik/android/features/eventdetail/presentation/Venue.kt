/*
 * Three venue cases: onsite with name and address, online with a click action, or none.
 */
package com.callevik.android.features.eventdetail.presentation

sealed class Venue {
    class Onsite(val name: String, val address: String) : Venue()
    class Online(val onClick: () -> Unit) : Venue()
    object NoVenue : Venue()
}
