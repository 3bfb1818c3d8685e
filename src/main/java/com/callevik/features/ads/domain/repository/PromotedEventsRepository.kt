/*
 * The domain contract for fetching promoted events: a page of events for a screen, or the network
 * failure that stopped it.
 */
package com.callevik.features.ads.domain.repository

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.features.ads.domain_models.InterfaceScreen
import com.callevik.features.ads.domain_models.PromotedEvent
import com.callevik.features.ads.domain_models.PromotedSearchParams

interface PromotedEventsRepository {
    /**
     * GetPromotedEvents passes its parameters here in this positional order.
     */
    suspend fun getPromotedEvents(
        numberOfPromotedEvents: Int,
        page: Int,
        screen: InterfaceScreen,
        promotedSearchParams: PromotedSearchParams?,
        recentSearches: List<String>
    ): Either<NetworkFailure, List<PromotedEvent>>
}
