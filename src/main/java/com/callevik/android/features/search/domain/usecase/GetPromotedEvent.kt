/*
 * Contract for fetching a single promoted event for a page, screen and search parameters, with
 * failures typed as NetworkFailure. GetInterstitialAd calls it with page 1 and
 * InterfaceScreen.SEARCH.
 */
package com.callevik.android.features.search.domain.usecase

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.features.ads.domain_models.InterfaceScreen
import com.callevik.features.ads.domain_models.PromotedEvent
import com.callevik.features.ads.domain_models.PromotedSearchParams

interface GetPromotedEvent {
    suspend operator fun invoke(
        page: Int,
        interfaceScreen: InterfaceScreen,
        promotedSearchParams: PromotedSearchParams,
    ): Either<NetworkFailure, PromotedEvent>
}
