/*
 * Maps each domain Location case onto the SearchLocation type used by the search UI.
 */
package com.callevik.android.features.search.domain.model.location

import com.callevik.android.features.search.presentation.model.state.SearchLocation

/**
 * Coordinates are not carried over, and None becomes an unidentified location with the literal
 * name "None".
 */
fun Location.toUiModel(): SearchLocation {
    return when (this) {
        is Location.None -> SearchLocation.UnidentifiedLocation("None")
        is Location.Online -> SearchLocation.Online
        is Location.NamedLocation -> SearchLocation.Location(name, id)
        is Location.UnidentifiedLocation -> SearchLocation.UnidentifiedLocation(name)
    }
}
