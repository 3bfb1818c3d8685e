/*
 * Builds the query parameters for an autocomplete request from the typed text and the chosen
 * location, then fetches the results from the network data source. A network failure becomes a
 * SearchFailure that keeps only its message. On success, duplicate events and duplicate suggested
 * queries are removed, and the remaining events are converted to domain objects.
 */
package com.callevik.android.features.search.data.repository

import com.callevik.android.features.search.data.datasource.api.AutocompleteNetworkDatasource
import com.callevik.android.features.search.domain.model.Failure
import com.callevik.android.features.search.domain.model.autocomplete_result.AutocompleteResult
import com.callevik.android.features.search.domain.model.location.Location
import com.callevik.android.features.search.domain.repository.AutocompleteRepository
import com.callevik.android.language.core.Either
import com.callevik.legacy.models.destination.DestinationEvent

class AutocompleteRepositoryImpl(
    private val autocompleteNetworkDataSource: AutocompleteNetworkDatasource
) : AutocompleteRepository {

    override suspend fun getAutocompleteResults(
        query: String,
        location: Location
    ): Either<Failure.SearchFailure, AutocompleteResult> {
        return autocompleteNetworkDataSource
            .getAutocompleteResults(
                createAutocompleteQueryMap(
                    query = query,
                    location = location
                )
            ).mapLeft { Failure.SearchFailure(it.message) }
            .map { autocompleteResponseDto ->
                AutocompleteResult(
                    events = autocompleteResponseDto.event.distinct().map {
                        it.toDomain()
                    },
                    suggestedQueries = autocompleteResponseDto.query.distinct()
                )
            }
    }

    internal fun Location.getOnlineEventsString(): String {
        // Any location that is not Location.Online gives "false", so this parameter is always
        // sent.
        return (this is Location.Online).toString()
    }

    /**
     * Example: query "jazz" with a NamedLocation whose id is "abc" gives q=jazz,
     * online_events_only=false, the joined expand list, and place_id=abc.
     */
    internal fun createAutocompleteQueryMap(
        query: String,
        location: Location
    ) = mapOf(
        "q" to query,
        "online_events_only" to location.getOnlineEventsString(),
        "expand.destination_event" to DestinationEvent.LIST_EXPAND.joinToString(",")
    ).appendPlaceIdFromLocation(location)

    internal fun Map<String, String>.appendPlaceIdFromLocation(
        location: Location
    ): Map<String, String> =
        if (location is Location.NamedLocation) {
            // The map plus operator returns a new map, so the receiver is never modified.
            this + ("place_id" to location.id)
        } else {
            this
        }
}
