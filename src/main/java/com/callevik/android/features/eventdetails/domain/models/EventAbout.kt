/*
 * Holds an event's about text; empty text counts as no description.
 */
package com.callevik.android.features.eventdetails.domain.models

data class EventAbout(
    val description: String
) {
    fun hasDescription() = description.isNotEmpty()
}
