package com.callevik.features.ads.domain.usecase

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.features.ads.domain.repository.PromotedEventsRepository
import com.callevik.features.ads.domain_models.InterfaceScreen
import com.callevik.features.ads.domain_models.PromotedEvent
import com.callevik.features.ads.domain_models.PromotedSearchParams

/** Asks for a page of promoted events for a screen. */
class GetPromotedEvents(
    private val promotedEventsRepository: PromotedEventsRepository
) {
    /** keywords: the person's recent searches, which the ads server may use to pick events. */
    class Params(
        val numberOfPromotedEvents: Int,
        val page: Int,
        val interfaceScreen: InterfaceScreen,
        val promotedSearchParams: PromotedSearchParams?,
        val keywords: List<String>,
    )

    suspend operator fun invoke(params: Params): Either<NetworkFailure, List<PromotedEvent>> =
        promotedEventsRepository.getPromotedEvents(
            params.numberOfPromotedEvents,
            params.page,
            params.interfaceScreen,
            params.promotedSearchParams,
            params.keywords
        )
}
