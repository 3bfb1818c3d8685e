/*
 * Binds PostOrderDetailsNavigation to PostOrderDetailsNavigationBinding in the fragment component,
 * so fragments get the binding built by its @Inject constructor.
 */
package com.callevik.attendee.legacy.bindings.tickets

import com.callevik.android.features.tickets.detail.ui.presentation.navigation.PostOrderDetailsNavigation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
class TicketDetailsBindingsModule {

    @Provides
    fun provideTicketListNavigation(
        navigation: PostOrderDetailsNavigationBinding
    ): PostOrderDetailsNavigation {
        return navigation
    }
}
