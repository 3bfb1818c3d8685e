/*
 * Makes Dagger build a new EventDetailsNavigationBinding over the injected Context whenever
 * ExternalNavigation is requested.
 */
package com.callevik.attendee.bindings.eventdetails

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
