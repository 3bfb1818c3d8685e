/*
 * Stores interstitial results in a shared flow with a replay of one, so each updateEvent replaces
 * what a later collector sees first.
 */
package com.callevik.features.ads.data.stores

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.features.ads.domain.stores.InterstitialStore
import com.callevik.features.ads.domain_models.PromotedEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Keeps the last interstitial result; a new collector gets it at once. */
class InterstitialStoreImpl : InterstitialStore {

    /**
     * No initial value: a collector that starts before the first updateEvent waits until one is
     * emitted.
     */
    private val event = MutableSharedFlow<Either<NetworkFailure, PromotedEvent>>(replay = 1)

    override val interstitialEvent: Flow<Either<NetworkFailure, PromotedEvent>> get() = event

    override suspend fun updateEvent(event: Either<NetworkFailure, PromotedEvent>) {
        this.event.emit(event)
    }
}
