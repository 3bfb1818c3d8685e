/*
 * Defines a suspendable lookup of promoted events that returns network problems as a value instead
 * of throwing them.
 */
package com.callevik.attendee.legacy.orderconfirmation.usecase

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.features.ads.domain_models.InterfaceScreen
import com.callevik.features.ads.domain_models.PromotedEvent
import com.callevik.features.ads.domain_models.PromotedSearchParams

interface GetPromotedEvents {
    /**
     * The result is either a NetworkFailure or the event list, so callers must handle both sides.
     */
    suspend operator fun invoke(
        page: Int,
        interfaceScreen: InterfaceScreen,
        numberOfPromotedEvents: Int,
        promotedSearchParams: PromotedSearchParams
    ): Either<out NetworkFailure, List<PromotedEvent>>
}
