/*
 * Hilt module, installed in the singleton component, that builds the promoted-events use cases.
 * The repository feeds GetPromotedEvents, and that use case is the only input to GetPromotedEvent.
 */
package com.callevik.android.shared.bindings.ads

import com.callevik.features.ads.domain.repository.PromotedEventsRepository
import com.callevik.features.ads.domain.usecase.GetPromotedEvents
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class PromotedEventsBinding {

    @Provides
    fun provideGetPromotedEvents(
        promotedEventsRepository: PromotedEventsRepository,
    ): GetPromotedEvents = GetPromotedEvents(promotedEventsRepository)

    @Provides
    fun provideGetPromotedEvent(getPromotedEvents: GetPromotedEvents) =
        com.callevik.features.ads.domain.usecase.GetPromotedEvent(getPromotedEvents)
}
