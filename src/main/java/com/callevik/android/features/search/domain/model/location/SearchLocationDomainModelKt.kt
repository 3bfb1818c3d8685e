/*
 * Maps domain search locations onto UI SearchLocation values, keeping only names and IDs and
 * dropping coordinates and region.
 */
package com.callevik.android.features.search.domain.model.location

import com.callevik.android.features.search.presentation.model.state.SearchLocation

/**
 * Current and chosen Callevik locations both become a Location with name and ID.
 */
internal fun SearchLocationDomainModel.toUiModel(): SearchLocation =
    when (this) {
        is SearchLocationDomainModel.Place -> SearchLocation.UnidentifiedLocation(name)
        SearchLocationDomainModel.Online -> SearchLocation.Online
        // None has no name of its own, so it appears as an unidentified location labelled with the
        // literal "None", while a Place uses its own name.
        SearchLocationDomainModel.None -> SearchLocation.UnidentifiedLocation(
            "None",
        )
        is SearchLocationDomainModel.Callevik ->
            SearchLocation.Location(
                name = location.name,
                id = location.id,
            )
        is SearchLocationDomainModel.CurrentLocation ->
            SearchLocation.Location(
                name = location.name,
                id = location.id,
            )
    }
