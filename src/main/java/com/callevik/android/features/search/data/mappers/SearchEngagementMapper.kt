/*
 * Fills an existing EventTrackingMetadata with search context taken from SearchFilters: the
 * location id and coordinates, the date filter as request items, the query text and whether the
 * search is online. The private helper reduces each location kind to a nullable triple, which map
 * destructures.
 */
package com.callevik.android.features.search.data.mappers

import com.callevik.android.features.search.data.datasource.dto.toDatesRequestItem
import com.callevik.android.features.search.domain.model.location.Location
import com.callevik.android.features.search.domain.model.search_filter.SearchFilters
import com.callevik.platform.engagement.ui.model.EventTrackingMetadata
import javax.inject.Inject

class SearchEngagementMapper @Inject constructor() {

    /**
     * Maps different types of location into a [Triple] of [String] and [Double]s
     *
     * @param location: location of the search filters
     *
     * @return [Triple] - location id / latitude / longitude
     */
    private fun getLocationFromSearchFilter(location: Location):
        Triple<String?, Double?, Double?> =
        if (location is Location.NamedLocation) {
            // Named places carry an id, so this is the only branch that yields a non-null target
            // id.
            Triple(location.id, location.latitude, location.longitude)
        } else if (location is Location.UnidentifiedLocation) {
            Triple(null, location.latitude, location.longitude)
        } else {
            // Online and every other location kind end up here with all nulls, but map still
            // reports Online through showOnline.
            Triple(null, null, null)
        }

    internal fun map(
        searchFilters: SearchFilters,
        eventTrackingMetadata: EventTrackingMetadata,
    ): EventTrackingMetadata {
        val (targetId, latitude, longitude) = getLocationFromSearchFilter(searchFilters.location)
        val datesRequestItemsList = searchFilters.dateFilter.toDatesRequestItem()
        val searchKeyword = searchFilters.query
        val showOnline = searchFilters.location is Location.Online

        // copy keeps every other field of the incoming metadata. Coordinates are turned into
        // strings, so a latitude of 51.5 becomes "51.5", and a null stays null.
        return eventTrackingMetadata.copy(
            datesRequestItemList = datesRequestItemsList,
            latitude = latitude?.toString(),
            longitude = longitude?.toString(),
            locationTargetId = targetId,
            searchKeyword = searchKeyword,
            showOnline = showOnline,
        )
    }
}
