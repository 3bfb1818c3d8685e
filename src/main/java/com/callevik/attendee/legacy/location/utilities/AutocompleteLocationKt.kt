@file:JvmName("AutocompleteLocationKt")

package com.callevik.attendee.legacy.location.utilities

import com.callevik.legacy.models.search.CallevikLocation

/**
 * Maps an [CallevikLocation] to an autocompletion entry.
 */
fun CallevikLocation.toAutocompleteLocation() =
    AutocompleteLocation(title = name, subtitle = region, location = this)
