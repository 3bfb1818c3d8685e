/*
 * Decides whether the search screen gets an interstitial promoted event and returns the outcome.
 * The experiment flag is checked first. If it is on, the first value of shouldShowInterstitialAd
 * decides whether getPromotedEvent is called. Every outcome is passed to updateInterstitialEvent
 * before it is returned, so the stored interstitial always matches what the caller gets. This
 * includes the two Unknown failures.
 */
package com.callevik.android.features.search.domain.usecase

import com.callevik.android.features.search.domain.experiments.PostCheckoutInterstitialAdExperimentEnabled
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.Failure
import com.callevik.android.language.core.errors.Unknown
import com.callevik.android.language.core.left
import com.callevik.features.ads.domain_models.InterfaceScreen
import com.callevik.features.ads.domain_models.PromotedEvent
import com.callevik.features.ads.domain_models.PromotedSearchParams

import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class GetInterstitialAd @Inject constructor(
    private val getPromotedEvent: GetPromotedEvent,
    private val postCheckoutInterstitialAdExperimentEnabled: PostCheckoutInterstitialAdExperimentEnabled,
    private val shouldShowInterstitialAd: ShouldShowInterstitialAd,
    private val updateInterstitialEvent: UpdateInterstitialEvent,
) {
    suspend operator fun invoke(promotedSearchParams: PromotedSearchParams): Either<Failure, PromotedEvent> {

        // Because the flag is checked first, shouldShowInterstitialAd is never queried when the
        // experiment is off.
        val promotedEventEither = if (postCheckoutInterstitialAdExperimentEnabled()) {
            // Suspends until the first emitted value; an empty flow counts as not
            // allowed to show.
            val shouldShowInterstitialAd = shouldShowInterstitialAd().firstOrNull() ?: false
            if (shouldShowInterstitialAd) {
                // The fetch always asks for page 1 of the SEARCH screen and passes the caller's
                // search parameters through unchanged.
                getPromotedEvent(
                    page = 1,
                    interfaceScreen = InterfaceScreen.SEARCH,
                    promotedSearchParams = promotedSearchParams,
                )
            } else {
                Unknown(message = "Interstitial ad shown in less than 4 hours").left()
            }
        } else {
            Unknown(message = "Experiment off").left()
        }

        // All three branches reach this point. A failure therefore also replaces the stored
        // interstitial, not only a successful fetch.
        updateInterstitialEvent(interstitial = promotedEventEither)
        return promotedEventEither
    }

    companion object
}
