package com.callevik.android.shared.bindings.eventdetail

import com.callevik.android.features.eventdetail.domain.usecase.GetPromotedEvents
import com.callevik.android.features.search.domain.usecase.GetPreviousSearchKeywords
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the event detail's [GetPromotedEvents] (the "more like this" promoted events) to the ads
 * use case, through [EventDetailGetPromotedEventsImpl].
 */
@Module
@InstallIn(SingletonComponent::class)
class EventDetailRelatedEventsBinding {

    @Provides
    fun provideGetPromotedEvents(
        getPromotedEvents: com.callevik.features.ads.domain.usecase.GetPromotedEvents,
        getPreviousSearchKeywords: GetPreviousSearchKeywords,
    ): GetPromotedEvents = EventDetailGetPromotedEventsImpl(getPromotedEvents, getPreviousSearchKeywords)
}
