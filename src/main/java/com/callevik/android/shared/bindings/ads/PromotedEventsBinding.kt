package com.callevik.android.shared.bindings.ads

import com.callevik.features.ads.domain.repository.PromotedEventsRepository
import com.callevik.features.ads.domain.usecase.GetPromotedEvents

/**
 * Builds the GetPromotedEvents use case on top of whichever PromotedEventsRepository is supplied.
 */
class PromotedEventsBinding {

    fun provideGetPromotedEvents(
        promotedEventsRepository: PromotedEventsRepository,
    ): GetPromotedEvents = GetPromotedEvents(promotedEventsRepository)
}
