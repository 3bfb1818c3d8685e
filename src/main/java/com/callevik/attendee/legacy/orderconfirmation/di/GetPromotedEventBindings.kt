package com.callevik.attendee.legacy.orderconfirmation.di

import com.callevik.attendee.legacy.orderconfirmation.usecase.GetPromotedEvents

import dagger.Binds
import dagger.Module

/**
 * Dagger reaches this module reflectively, so nothing in code references it.
 */
@Suppress("unused")
@Module
abstract class GetPromotedEventBindings {
    /**
     * Requests for GetPromotedEvents are served by GetPromotedEventsImpl.
     */
    @Binds
    abstract fun bindsGetPromotedEvents(getPromotedEventsImpl: GetPromotedEventsImpl): GetPromotedEvents
}
