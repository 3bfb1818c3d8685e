package com.callevik.features.ads.data.stores

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.features.ads.domain.stores.SponsoredStore
import com.callevik.features.ads.domain_models.PromotedEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the last sponsored events (or the failure to get them) for the life of the process; every
 * instance shares them. Starts with no events.
 */
class SponsoredStoreImpl @javax.inject.Inject constructor() : SponsoredStore {

    override val sponsoredEvents: Flow<Either<NetworkFailure, List<PromotedEvent>>>
        get() = events.asStateFlow()

    override suspend fun updateEvents(events: Either<NetworkFailure, List<PromotedEvent>>) {
        Companion.events.value = events
    }

    private companion object {
        val events = MutableStateFlow<Either<NetworkFailure, List<PromotedEvent>>>(Either.Right(emptyList()))
    }
}
