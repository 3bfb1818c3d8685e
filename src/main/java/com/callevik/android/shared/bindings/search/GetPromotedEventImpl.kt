/*
 * Adapts the search feature's single promoted-event request to the ads feature's use case, gated
 * by the post-checkout interstitial ad experiment flag. When the flag is on, it gathers the
 * previous search keywords as plain strings. It passes them, with the page, screen and search
 * params, in one Params object. When the flag is off, it returns a Left without calling the ads
 * use case or reading keywords.
 */
package com.callevik.android.shared.bindings.search

import com.callevik.android.features.search.domain.experiments.PostCheckoutInterstitialAdExperimentEnabled
import com.callevik.android.features.search.domain.usecase.GetPreviousSearchKeywords
import com.callevik.android.features.search.domain.usecase.GetPromotedEvent
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.errors.Unknown
import com.callevik.android.language.core.left
import com.callevik.features.ads.domain_models.InterfaceScreen
import com.callevik.features.ads.domain_models.PromotedEvent
import com.callevik.features.ads.domain_models.PromotedSearchParams

internal class GetPromotedEventImpl(
    private val getPromotedEvent: com.callevik.features.ads.domain.usecase.GetPromotedEvent,
    private val postCheckoutInterstitialAdExperimentEnabled: PostCheckoutInterstitialAdExperimentEnabled,
    private val getPreviousSearchKeywords: GetPreviousSearchKeywords
) : GetPromotedEvent {
    override suspend fun invoke(
        page: Int,
        interfaceScreen: InterfaceScreen,
        promotedSearchParams: PromotedSearchParams
    ): Either<NetworkFailure, PromotedEvent> {
        // The flag is read on every call, not cached, so each request follows the current flag
        // value.
        return if (postCheckoutInterstitialAdExperimentEnabled()) {
            // orEmpty turns a null keyword list into an empty one, so the request still goes out
            // with no keywords.
            val searchKeyWords = getPreviousSearchKeywords().orEmpty()
                .map { searchKeyword -> searchKeyword.keyword }

            getPromotedEvent(
                com.callevik.features.ads.domain.usecase.GetPromotedEvent.Params(
                    page = page,
                    interfaceScreen = interfaceScreen,
                    promotedSearchParams = promotedSearchParams,
                    searchKeywords = searchKeyWords
                )
            )
        } else {
            // A disabled experiment is reported as an Unknown failure on the Left side, the same
            // side that network errors use.
            Unknown("Experiment off").left()
        }
    }
}
