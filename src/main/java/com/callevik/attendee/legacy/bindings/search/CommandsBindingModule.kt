/*
 * Hilt module, installed in the fragment component, that builds the three search navigation
 * commands, each from the activity context and the Develytics tracker.
 * SearchExternalNavigationBindingModule then injects these commands into ExternalNavigationImpl.
 */
package com.callevik.attendee.legacy.bindings.search

import android.content.Context

import com.callevik.android.analytics.Develytics
import com.callevik.attendee.legacy.bindings.search.commands.NavigateToRoute
import com.callevik.attendee.legacy.bindings.search.commands.NavigateToSearchLocation
import com.callevik.attendee.legacy.bindings.search.commands.NavigateToWebview

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.qualifiers.ActivityContext

@Module
@InstallIn(FragmentComponent::class)
object CommandsBindingModule {


    /**
     * Without a scope annotation, each injection point receives a new command instance.
     */
    @Provides
    fun providesNavigateToRoute(
        @ActivityContext context: Context,
        develytics: Develytics
    ): NavigateToRoute {
        return NavigateToRoute(
            context = context,
            develytics = develytics
        )
    }

    @Provides
    fun providesNavigateToSearchLocation(
        @ActivityContext context: Context,
        develytics: Develytics
    ): NavigateToSearchLocation {
        return NavigateToSearchLocation(
            context = context,
            develytics = develytics
        )
    }

    @Provides
    fun providesNavigateToWebview(
        @ActivityContext context: Context,
        develytics: Develytics
    ): NavigateToWebview {
        return NavigateToWebview(
            context = context,
            develytics = develytics
        )
    }
}
