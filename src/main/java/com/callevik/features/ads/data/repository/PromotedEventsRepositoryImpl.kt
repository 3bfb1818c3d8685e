package com.callevik.features.ads.data.repository

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.features.ads.data.network.PromotedEventsRemoteDatasource
import com.callevik.features.ads.data.network.mappers.toDomain
import com.callevik.features.ads.domain.repository.PromotedEventsRepository
import com.callevik.features.ads.domain_models.InterfaceScreen
import com.callevik.features.ads.domain_models.PromotedEvent
import com.callevik.features.ads.domain_models.PromotedSearchParams
import javax.inject.Inject

/**
 * Thin pass-through to the remote datasource that only converts each result to its domain model.
 */
class PromotedEventsRepositoryImpl @Inject constructor(
    private val promotedEventsRemoteDatasource: PromotedEventsRemoteDatasource
) :
    PromotedEventsRepository {
    override suspend fun getPromotedEvents(
        numberOfPromotedEvents: Int,
        page: Int,
        screen: InterfaceScreen?,
        promotedSearchParams: PromotedSearchParams?,
        recentSearches: List<String>?
    ): Either<NetworkFailure, List<PromotedEvent>> {
        // Only the success side is mapped; a NetworkFailure is returned unchanged, and an empty
        // list stays empty.
        return promotedEventsRemoteDatasource
            .getPromotedEvents(numberOfPromotedEvents, page, screen, promotedSearchParams, recentSearches)
            .map { list -> list.map { it.toDomain() } }
    }
}
