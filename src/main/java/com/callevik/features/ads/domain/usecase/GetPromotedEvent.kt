/*
 * Gets one promoted event for a screen by asking GetPromotedEvents for a page of size one and
 * unwrapping its first entry. A network failure passes through unchanged and an empty result
 * becomes an Unknown failure, so callers only handle Either.
 */
package com.callevik.features.ads.domain.usecase

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.errors.Unknown
import com.callevik.features.ads.domain_models.InterfaceScreen
import com.callevik.features.ads.domain_models.PromotedEvent
import com.callevik.features.ads.domain_models.PromotedSearchParams

/** The first promoted event for a screen; none found is a failure. */
class GetPromotedEvent(private val getPromotedEvents: GetPromotedEvents) {
    class Params(
        val page: Int,
        val interfaceScreen: InterfaceScreen,
        val promotedSearchParams: PromotedSearchParams?,
        val searchKeywords: List<String>,
    )

    /**
     * e.g. page 2 with an empty list returns Left(Unknown("No promoted event")); a list of one
     * returns Right of that event, and if more come back only the first is kept.
     */
    suspend operator fun invoke(params: Params): Either<NetworkFailure, PromotedEvent> =
        when (val events = getPromotedEvents(
            GetPromotedEvents.Params(
                numberOfPromotedEvents = 1,
                page = params.page,
                interfaceScreen = params.interfaceScreen,
                promotedSearchParams = params.promotedSearchParams,
                keywords = params.searchKeywords,
            )
        )) {
            is Either.Left -> events
            is Either.Right -> events.value.firstOrNull()?.let { Either.Right(it) }
                ?: Either.Left(Unknown(message = "No promoted event"))
        }
}
