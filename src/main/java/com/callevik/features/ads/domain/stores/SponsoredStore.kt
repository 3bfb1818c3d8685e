package com.callevik.features.ads.domain.stores

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.features.ads.domain_models.PromotedEvent
import kotlinx.coroutines.flow.Flow

/** The sponsored (promoted) events of the current search, shared by the search screens. */
interface SponsoredStore {
    val sponsoredEvents: Flow<Either<NetworkFailure, List<PromotedEvent>>>

    suspend fun updateEvents(events: Either<NetworkFailure, List<PromotedEvent>>)
}
