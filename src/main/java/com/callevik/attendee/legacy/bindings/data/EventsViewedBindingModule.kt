/*
 * Supplies the TrueFeed GetPreviousEventsViewed use case by passing quantity straight to
 * EventsViewedDao.recentHistory. Unlike the search-keyword binding, this code does not switch
 * dispatchers, and @Reusable lets Dagger cache the instance without promising a single one.
 */
package com.callevik.attendee.legacy.bindings.data

import com.callevik.android.features.truefeed.domain.usecase.GetPreviousEventsViewed
import com.callevik.attendee.legacy.database.EventsViewedDao
import com.callevik.legacy.models.event.EventsViewedEntity
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class EventsViewedBindingModule {

    @Provides
    @Reusable
    fun providesGetPreviousEventsViewed(
        eventsViewedDao: EventsViewedDao
    ): GetPreviousEventsViewed {
        return object : GetPreviousEventsViewed {
            override suspend fun invoke(quantity: Int): List<EventsViewedEntity> {
                return eventsViewedDao.recentHistory(quantity)
            }
        }
    }
}
