/*
 * Pairs a display title and optional subtitle with a payload of any type.
 */
package com.callevik.attendee.location.utilities

internal data class AutocompleteLocation<T>(
    val title: String,
    val subtitle: String? = null,
    val location: T
)
