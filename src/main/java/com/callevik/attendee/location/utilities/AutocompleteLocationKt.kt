@file:JvmName("AutocompleteLocationKt")

package com.callevik.attendee.location.utilities

import com.callevik.models.search.CallevikLocation

/**
 * Keeps the JVM name stable for Java callers; the whole CallevikLocation is kept as location so
 * selection can pass it back unchanged.
 */
@JvmName("toAutocompleteLocation")
internal fun CallevikLocation.toAutocompleteLocation() =
    AutocompleteLocation(
        title = this.name,
        subtitle = this.region,
        location = this
    )
