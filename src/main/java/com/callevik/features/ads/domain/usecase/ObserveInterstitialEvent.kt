/*
 * Hands out the interstitial store's flow unchanged; any replay of the last result comes from the
 * store.
 */
package com.callevik.features.ads.domain.usecase

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.features.ads.domain.stores.InterstitialStore
import com.callevik.features.ads.domain_models.PromotedEvent
import kotlinx.coroutines.flow.Flow

class ObserveInterstitialEvent(private val interstitialStore: InterstitialStore) {
    operator fun invoke(): Flow<Either<NetworkFailure, PromotedEvent>> = interstitialStore.interstitialEvent
}
