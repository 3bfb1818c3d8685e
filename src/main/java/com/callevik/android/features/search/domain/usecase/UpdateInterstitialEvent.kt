/*
 * Declares a suspending use case taking a nullable interstitial result: a network failure, a
 * promoted event, or null.
 */
package com.callevik.android.features.search.domain.usecase

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.features.ads.domain_models.PromotedEvent

interface UpdateInterstitialEvent {
    suspend operator fun invoke(interstitial: Either<NetworkFailure, PromotedEvent>?)
}
