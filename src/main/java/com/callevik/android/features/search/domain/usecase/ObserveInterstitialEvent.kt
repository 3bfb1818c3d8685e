package com.callevik.android.features.search.domain.usecase

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.features.ads.domain_models.PromotedEvent
import kotlinx.coroutines.flow.Flow

/**
 * Observes the single promoted event to be displayed as an interstitial in search
 */
fun interface ObserveInterstitialEvent {
    /**
     * Emits a Left on a network failure instead of ending the flow with an exception.
     */
    operator fun invoke(): Flow<Either<NetworkFailure, PromotedEvent>>
}
