/*
 * Supplies the GetPreviousEventsViewed use case by wrapping the events-viewed DAO in an anonymous
 * implementation that forwards each call.
 */
package com.callevik.attendee.bindings.data

import com.callevik.android.features.truefeed.domain.usecase.GetPreviousEventsViewed
import com.callevik.attendee.database.EventsViewedDao
import com.callevik.models.event.EventsViewedEntity

import dagger.Module
import dagger.Provides

@Module
class EventsViewedBindingModule {

    @Provides
    fun providesGetPreviousEventsViewed(eventsViewedDao: EventsViewedDao): GetPreviousEventsViewed {
        return object : GetPreviousEventsViewed {
            override suspend fun invoke(quantity: Int): List<EventsViewedEntity> {
                // Passes quantity through unchanged, so any limit or ordering comes from the DAO
                // query.
                return eventsViewedDao.recentHistory(quantity)
            }
        }
    }
}
