/*
 * Fetches promoted events by turning the caller's paging, screen, optional search parameters and
 * recent searches into one request body. It posts that body through PromotedApi on the injected
 * dispatcher. Optional parts of the body are set to null when there is nothing to send.
 */
package com.callevik.features.ads.data.network

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.features.ads.data.network.api.PromotedApi
import com.callevik.features.ads.data.network.requests.PromotedEventsRequestBody
import com.callevik.features.ads.data.network.responses.PromotedEventDto
import com.callevik.features.ads.domain_models.InterfaceScreen
import com.callevik.features.ads.domain_models.PromotedSearchParams

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class PromotedEventsNetworkDatasource(
    private val promotedApi: PromotedApi,
    private val coroutineDispatcher: CoroutineDispatcher
) : PromotedEventsRemoteDatasource {

    override suspend fun getPromotedEvents(
        numRequestedEvents: Int,
        page: Int,
        screen: InterfaceScreen,
        promotedSearchParams: PromotedSearchParams?,
        recentSearches: List<String>
    ): Either<NetworkFailure, List<PromotedEventDto>> = withContext(coroutineDispatcher) {
        // The API's Either result is returned unchanged, so any network failure reaches the caller
        // as its left value.
        promotedApi.getPromotedEvents(
            createPromotedEventBody(
                numRequestedEvents = numRequestedEvents,
                page = page,
                screen = screen,
                promotedSearchParams = promotedSearchParams,
                recentSearches = recentSearches
            )
        )
    }

    /**
     * Builds the body without any I/O.
     */
    private fun createPromotedEventBody(
        numRequestedEvents: Int,
        page: Int,
        screen: InterfaceScreen,
        promotedSearchParams: PromotedSearchParams?,
        recentSearches: List<String>
    ): PromotedEventsRequestBody {
        val screenName = screen.screenName

        val searchPlace = if (promotedSearchParams != null) {
            // isOnline is derived from the place: a null or empty placeId means online, so placeId
            // "" is sent with isOnline true.
            PromotedEventsRequestBody.PlaceBody(
                isOnline = promotedSearchParams.placeId.isNullOrEmpty(),
                placeId = promotedSearchParams.placeId
            )
        } else null

        // A related event is attached only when at least one of eventId, name or summary is
        // non-null; if all three are null, it is omitted.
        val relatedEvents = if (promotedSearchParams != null &&
            (promotedSearchParams.eventId != null ||
                promotedSearchParams.name != null ||
                promotedSearchParams.summary != null)
        ) {
            PromotedEventsRequestBody.RelatedEvent(
                id = promotedSearchParams.eventId,
                name = promotedSearchParams.name,
                summary = promotedSearchParams.summary
            )
        } else null

        val searchBody = if (promotedSearchParams != null) {
            // checkNotNull cannot fail here, because searchPlace was built under the same non-null
            // check on promotedSearchParams.
            PromotedEventsRequestBody.SearchBody(
                place = checkNotNull(searchPlace),
                relatedEvent = relatedEvents
            )
        } else null

        // An empty recentSearches list sends null instead of an empty personalization block.
        val personalizedOptions = if (recentSearches.isNotEmpty()) {
            PromotedEventsRequestBody.PersonalizedOptions(
                recentlySearched = recentSearches
            )
        } else null

        return PromotedEventsRequestBody(
            numEvents = numRequestedEvents,
            page = page,
            screenId = screenName,
            search = searchBody,
            personalizedOptions = personalizedOptions
        )
    }
}
