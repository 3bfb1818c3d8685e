@file:JvmName("SearchUserSelectedLocationKt")

package com.callevik.android.features.search.domain.model.location

import com.callevik.android.features.search.presentation.model.state.SearchLocation

/**
 * Place keeps only its name here; its coordinates are dropped, while CurrentLocation and
 * Callevik both carry the id through.
 */
fun SearchUserSelectedLocation.toUiModel(): SearchLocation {
    return when (this) {
        // None has no location to name, so it becomes an unidentified location with the literal
        // name "None".
        SearchUserSelectedLocation.None -> SearchLocation.UnidentifiedLocation(name = "None")
        SearchUserSelectedLocation.Online -> SearchLocation.Online
        is SearchUserSelectedLocation.Place -> SearchLocation.UnidentifiedLocation(name = name)
        is SearchUserSelectedLocation.CurrentLocation -> SearchLocation.Location(
            name = location.name,
            id = location.id,
        )

        is SearchUserSelectedLocation.Callevik -> SearchLocation.Location(
            name = location.name,
            id = location.id,
        )
    }
}
