/*
 * Hilt module in the fragment component that supplies the ticket-details screen's external
 * navigation by wrapping the current fragment and shared helpers in
 * TicketDetailsExternalNavigationBinding. The binding reads the fragment's context and activity
 * when it is built, so it must be requested while the fragment is attached.
 */
package com.callevik.attendee.legacy.bindings.ticketdetails.externalnavigation

import androidx.fragment.app.Fragment
import com.callevik.android.configuration.environment.usecase.GetWebHost
import com.callevik.android.features.tickets.detail.ui.presentation.navigation.TicketDetailsExternalNavigation
import com.callevik.android.shared.presentation.share.AddToCalendar
import com.callevik.android.shared.presentation.share.AddToPassbook
import com.callevik.android.shared.presentation.share.OpenOnMaps
import com.callevik.attendee.legacy.ticket.MyTicketsScreenBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(FragmentComponent::class)
class ExternalNavigationModule {

    /**
     * There is no scope annotation, so each injection gets a new binding. The CoroutineScope
     * qualified as application is passed on for the binding's passbook work.
     */
    @Provides
    fun provideExternalNavigation(
        fragment: Fragment,
        addToCalendar: AddToCalendar,
        openOnMaps: OpenOnMaps,
        addToPassbook: AddToPassbook,
        openMyTickets: MyTicketsScreenBuilder,
        getWebHost: GetWebHost,
        @Named("application") scope: CoroutineScope,
    ): TicketDetailsExternalNavigation = TicketDetailsExternalNavigationBinding(
        fragment = fragment,
        addToCalendar = addToCalendar,
        openMap = openOnMaps,
        addToPassbook = addToPassbook,
        openTickets = openMyTickets,
        getWebHost = getWebHost,
        scope = scope,
    )
}
