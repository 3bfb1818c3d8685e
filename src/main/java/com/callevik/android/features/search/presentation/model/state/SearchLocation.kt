package com.callevik.android.features.search.presentation.model.state

/**
 * The place the search is scoped to, as the search screen's location pill shows it.
 */
sealed class SearchLocation {
    /** A Callevik place with its id. */
    data class Location(val name: String, val id: String) : SearchLocation()

    /** A place known only by its name. */
    data class UnidentifiedLocation(val name: String) : SearchLocation()

    /** Online events, with no place. */
    object Online : SearchLocation()
}
