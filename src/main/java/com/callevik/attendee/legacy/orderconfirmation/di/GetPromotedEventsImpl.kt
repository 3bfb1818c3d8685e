/*
 * Adapts the order-confirmation promoted-events contract to the ads feature's GetPromotedEvents
 * use case. It passes the caller's arguments through and adds the user's previous search keywords
 * to the request.
 */
package com.callevik.attendee.legacy.orderconfirmation.di

import com.callevik.android.features.search.domain.usecase.GetPreviousSearchKeywords
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.attendee.legacy.orderconfirmation.usecase.GetPromotedEvents
import com.callevik.features.ads.domain_models.InterfaceScreen
import com.callevik.features.ads.domain_models.PromotedEvent
import com.callevik.features.ads.domain_models.PromotedSearchParams
import javax.inject.Inject

class GetPromotedEventsImpl @Inject constructor(
    private val getPromotedEvents: com.callevik.features.ads.domain.usecase.GetPromotedEvents,
    private val getPreviousSearchKeywords: GetPreviousSearchKeywords,
) : GetPromotedEvents {
    override suspend operator fun invoke(
        page: Int,
        interfaceScreen: InterfaceScreen,
        numberOfPromotedEvents: Int,
        promotedSearchParams: PromotedSearchParams,
    ): Either<NetworkFailure, List<PromotedEvent>> {
        // Keywords are read fresh on every call and reduced to their keyword text. Params takes
        // numberOfPromotedEvents before page, the reverse of this method's order. The Either from
        // the ads use case is returned unchanged, so network failures reach the caller as a Left.
        return getPromotedEvents(
            com.callevik.features.ads.domain.usecase.GetPromotedEvents.Params(
                numberOfPromotedEvents,
                page,
                interfaceScreen,
                promotedSearchParams,
                getPreviousSearchKeywords().map {
                    it.keyword
                },
            ),
        )
    }
}
