/*
 * Fetches promoted events for the order confirmation screen, but only when an experiment check
 * passes. When it passes, the call goes to GetPromotedEvents; otherwise it returns an empty
 * success.
 */
package com.callevik.attendee.legacy.orderconfirmation.usecase

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.right
import com.callevik.attendee.legacy.orderconfirmation.experiments.AdsPostOrderRelatedEventsExperiment
import com.callevik.features.ads.domain_models.InterfaceScreen
import com.callevik.features.ads.domain_models.PromotedEvent
import com.callevik.features.ads.domain_models.PromotedSearchParams
import javax.inject.Inject

class GetPromotedRelatedEvents @Inject constructor(
    private val getPromotedEvents: GetPromotedEvents,
    private val adsPostOrderRelatedEventsExperiment: AdsPostOrderRelatedEventsExperiment
) {
    suspend operator fun invoke(promotedSearchParams: PromotedSearchParams): Either<out NetworkFailure, List<PromotedEvent>> {
        if (adsPostOrderRelatedEventsExperiment.invoke()) {
            // Asks for the first page with just one promoted event for the order confirmation
            // screen.
            return getPromotedEvents(1, InterfaceScreen.ORDER_CONFIRMATION, 1, promotedSearchParams)
        }
        // A disabled experiment gives an empty right, not a failure, so callers simply show
        // nothing.
        return right(emptyList())
    }

    companion object
}
