/*
 * Adapts the search feature's multi-event promoted request to the ads feature's use case, always
 * attaching the user's previous search keywords. No experiment flag is checked here, unlike the
 * single-event adapter. The ads result is returned unchanged.
 */
package com.callevik.android.shared.bindings.search

import com.callevik.android.features.search.domain.usecase.GetPreviousSearchKeywords
import com.callevik.android.features.search.domain.usecase.GetPromotedEvents
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.features.ads.domain_models.InterfaceScreen
import com.callevik.features.ads.domain_models.PromotedEvent
import com.callevik.features.ads.domain_models.PromotedSearchParams

internal class GetPromotedEventsImpl(
    private val getPromotedEvents: com.callevik.features.ads.domain.usecase.GetPromotedEvents,
    private val getPreviousSearchKeywords: GetPreviousSearchKeywords
) : GetPromotedEvents {
    override suspend fun invoke(
        page: Int,
        interfaceScreen: InterfaceScreen,
        numberOfPromotedEvents: Int,
        promotedSearchParams: PromotedSearchParams
    ): Either<NetworkFailure, List<PromotedEvent>> {
        // Keywords are read on every invocation, before the ads call is made. A null list becomes
        // empty, so the request still goes out. The ads Params field for them is named keywords,
        // not searchKeywords as in the single-event Params.
        return getPromotedEvents(
            com.callevik.features.ads.domain.usecase.GetPromotedEvents.Params(
                numberOfPromotedEvents = numberOfPromotedEvents,
                page = page,
                interfaceScreen = interfaceScreen,
                promotedSearchParams = promotedSearchParams,
                keywords = getPreviousSearchKeywords().orEmpty()
                    .map { searchKeyword -> searchKeyword.keyword }
            )
        )
    }
}
