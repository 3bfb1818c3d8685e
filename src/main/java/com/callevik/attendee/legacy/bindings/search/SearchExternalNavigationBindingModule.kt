/*
 * Hilt module that exposes ExternalNavigationImpl as the search feature's ExternalNavigation in
 * fragment components. The abstract @Binds maps the interface to the implementation. The
 * companion's @Provides builds that implementation from the three commands supplied by
 * CommandsBindingModule.
 */
package com.callevik.attendee.legacy.bindings.search

import com.callevik.attendee.legacy.bindings.search.commands.NavigateToRoute
import com.callevik.attendee.legacy.bindings.search.commands.NavigateToSearchLocation
import com.callevik.attendee.legacy.bindings.search.commands.NavigateToWebview

import com.callevik.android.features.search.presentation.navigation.ExternalNavigation
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
abstract class SearchExternalNavigationBindingModule {

    @Binds
    abstract fun bindExternalNavigation(impl: ExternalNavigationImpl): ExternalNavigation

    companion object{
        @Provides
        fun providesExternalNavigationImpl(
            navigateToSearchLocation: NavigateToSearchLocation,
            navigateToRoute: NavigateToRoute,
            navigateToWebview: NavigateToWebview
        ): ExternalNavigationImpl {
            return ExternalNavigationImpl(
                navigateToSearchLocation = navigateToSearchLocation,
                navigateToRoute = navigateToRoute,
                navigateToWebview = navigateToWebview
            )
        }
    }
}
