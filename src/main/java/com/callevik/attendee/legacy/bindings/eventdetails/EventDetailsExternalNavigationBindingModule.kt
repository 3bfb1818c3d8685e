/*
 * Dagger module that provides the event-details ExternalNavigation as an
 * EventDetailsNavigationBinding over the injected Context. The provider is unscoped, so each
 * request builds a new instance.
 */
package com.callevik.attendee.legacy.bindings.eventdetails

import android.content.Context
import com.callevik.android.features.eventdetails.presentation.navigation.ExternalNavigation
import dagger.Module
import dagger.Provides

@Module
class EventDetailsExternalNavigationBindingModule {
    @Provides
    fun provideEventDetailsNavigationBinding(context: Context): ExternalNavigation {
        return EventDetailsNavigationBinding(context)
    }
}
