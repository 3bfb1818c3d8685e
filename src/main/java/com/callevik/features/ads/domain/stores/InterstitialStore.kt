package com.callevik.features.ads.domain.stores

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.features.ads.domain_models.PromotedEvent
import kotlinx.coroutines.flow.Flow

/** The interstitial ad last asked for (or the failure to get one), shared by the screens. */
interface InterstitialStore {
    val interstitialEvent: Flow<Either<NetworkFailure, PromotedEvent>>

    suspend fun updateEvent(event: Either<NetworkFailure, PromotedEvent>)
}
