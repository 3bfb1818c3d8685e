/*
 * Tells Hilt to supply GetPromotedEventsImpl app-wide wherever GetPromotedEvents is injected, so
 * consumers depend only on the interface; nothing calls the @Binds method directly.
 */
package com.callevik.attendee.legacy.orderconfirmation.di

import com.callevik.attendee.legacy.orderconfirmation.usecase.GetPromotedEvents

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Suppress("unused")
@Module
@InstallIn(SingletonComponent::class)
abstract class GetPromotedEventBindings {
    @Binds
    abstract fun bindsGetPromotedEvents(getPromotedEventsImpl: GetPromotedEventsImpl): GetPromotedEvents
}
