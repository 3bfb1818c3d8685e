package com.callevik.features.ads.data.network

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.features.ads.data.network.responses.PromotedEventDto
import com.callevik.features.ads.domain_models.InterfaceScreen
import com.callevik.features.ads.domain_models.PromotedSearchParams

/**
 * Remote source of promoted events, with failures returned as the left side of Either.
 */
interface PromotedEventsRemoteDatasource {
    /**
     * page and numRequestedEvents are passed through as given, and promotedSearchParams may be
     * null when there is no search context.
     */
    suspend fun getPromotedEvents(
        numRequestedEvents: Int,
        page: Int,
        screen: InterfaceScreen,
        promotedSearchParams: PromotedSearchParams?,
        recentSearches: List<String>
    ): Either<NetworkFailure, List<PromotedEventDto>>
}
