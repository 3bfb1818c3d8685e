/*
 * Passes an interstitial fetch result, either a network failure or a promoted event, unchanged to
 * the interstitial store's updateEvent from a suspending call.
 */
package com.callevik.features.ads.domain.usecase

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.features.ads.domain.stores.InterstitialStore
import com.callevik.features.ads.domain_models.PromotedEvent

class UpdateInterstitialEvent(private val interstitialStore: InterstitialStore) {
    suspend operator fun invoke(interstitial: Either<NetworkFailure, PromotedEvent>) {
        interstitialStore.updateEvent(interstitial)
    }
}
