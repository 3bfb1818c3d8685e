/*
 * Suspending contract that returns previously viewed events, asking for 10 when no quantity is
 * given.
 */
package com.callevik.android.features.truefeed.domain.usecase

import com.callevik.legacy.models.event.EventsViewedEntity

interface GetPreviousEventsViewed {
    suspend operator fun invoke(quantity: Int = 10): List<EventsViewedEntity>
}
