/*
 * Contract for fetching promoted events as a list for a page, screen and search parameters. Unlike
 * GetPromotedEvent, it takes numberOfPromotedEvents as an extra input. Failures are typed as
 * NetworkFailure.
 */
package com.callevik.android.features.search.domain.usecase

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.features.ads.domain_models.InterfaceScreen
import com.callevik.features.ads.domain_models.PromotedEvent
import com.callevik.features.ads.domain_models.PromotedSearchParams

interface GetPromotedEvents {
    suspend operator fun invoke(
        page: Int,
        interfaceScreen: InterfaceScreen,
        numberOfPromotedEvents: Int,
        promotedSearchParams: PromotedSearchParams,
    ): Either<NetworkFailure, List<PromotedEvent>>
}
