/*
 * Exposes TicketListNavigationBinding as TicketListExternalNavigation in the singleton component.
 * The provider is unscoped, so each injection may construct a fresh binding.
 */
package com.callevik.attendee.legacy.bindings.tickets

import com.callevik.android.features.tickets.lists.ui.presentation.navigation.TicketListExternalNavigation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class TicketListBindingsModule {

    @Provides
    fun provideTicketListNavigation(
        navigation: TicketListNavigationBinding
    ): TicketListExternalNavigation {
        return navigation
    }
}
