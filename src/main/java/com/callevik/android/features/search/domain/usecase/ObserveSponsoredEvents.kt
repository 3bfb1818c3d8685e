/*
 * Exposes the sponsored store's stream of promoted events, where each emission is either a network
 * failure or a list of promoted events.
 */
package com.callevik.android.features.search.domain.usecase

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.features.ads.domain.stores.SponsoredStore
import com.callevik.features.ads.domain_models.PromotedEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveSponsoredEvents @Inject constructor(private val sponsoredStore: SponsoredStore) {
    operator fun invoke(): Flow<Either<NetworkFailure, List<PromotedEvent>>> {
        // The store's property is returned directly with no mapping or caching here.
        return sponsoredStore.sponsoredEvents
    }
}
