/*
 * Fetches promoted events for event detail. It collects the user's previous search keywords and
 * passes them, together with the caller's count, page, screen and search parameters, to the ads
 * module's GetPromotedEvents use case.
 */
package com.callevik.android.shared.bindings.eventdetail

import com.callevik.android.features.eventdetail.domain.usecase.GetPromotedEvents
import com.callevik.android.features.search.domain.usecase.GetPreviousSearchKeywords
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.features.ads.domain_models.InterfaceScreen
import com.callevik.features.ads.domain_models.PromotedEvent
import com.callevik.features.ads.domain_models.PromotedSearchParams

/**
 * Provides an implementation of [GetPromotedEvents] for event detail.
 *
 * @property getPromotedEvents used to get the promoted events.
 * @property getPreviousSearchKeywords used to fetch keywords used for previous searches, to calculate
 * which events are promoted.
 */
@Suppress("unused")
class EventDetailGetPromotedEventsImpl(
    private val getPromotedEvents: com.callevik.features.ads.domain.usecase.GetPromotedEvents,
    private val getPreviousSearchKeywords: GetPreviousSearchKeywords,
) : GetPromotedEvents {

    override suspend fun invoke(
        numberOfPromotedEvents: Int,
        page: Int,
        interfaceScreen: InterfaceScreen,
        promotedSearchParams: PromotedSearchParams,
    ): Either<NetworkFailure, List<PromotedEvent>> {
        // A null keyword list is treated as empty, so the request still goes out with no keywords.
        // Only each entry's keyword text is kept.
        val keywords = getPreviousSearchKeywords().orEmpty().map { searchKeyword ->
            searchKeyword.keyword
        }

        val params = com.callevik.features.ads.domain.usecase.GetPromotedEvents.Params(
            numberOfPromotedEvents = numberOfPromotedEvents,
            page = page,
            interfaceScreen = interfaceScreen,
            promotedSearchParams = promotedSearchParams,
            keywords = keywords,
        )

        // Failures are not handled here: the Either from the ads use case reaches the caller
        // unchanged.
        return getPromotedEvents(params)
    }
}
