package com.callevik.attendee.legacy.location.utilities

/**
 * Data class for an entry of the location autocompletion.
 */
data class AutocompleteLocation<T>(
    val title: String,
    val subtitle: String?,
    val location: T
)
