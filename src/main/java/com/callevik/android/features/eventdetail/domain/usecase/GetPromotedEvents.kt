package com.callevik.android.features.eventdetail.domain.usecase

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.features.ads.domain_models.InterfaceScreen
import com.callevik.features.ads.domain_models.PromotedEvent
import com.callevik.features.ads.domain_models.PromotedSearchParams

/**
 * Use case to fetch the promoted events for a specific search.
 */
interface GetPromotedEvents {
    /**
     * Call this API to fetch the promoted events for a specific search.
     *
     * @return Returns a List of [PromotedEvent] (can be empty list) or an error if the fetch failed.
     */
    suspend operator fun invoke(
        numberOfPromotedEvents: Int,
        page: Int = 1,
        interfaceScreen: InterfaceScreen,
        promotedSearchParams: PromotedSearchParams,
    ): Either<NetworkFailure, List<PromotedEvent>>
}
