/*
 * Provides the share-sheet use case to fragment-scoped Hilt graphs. The binding wraps the current
 * fragment so the share flow can draw into its view and use its context, while the other
 * collaborators keep their constructor defaults.
 */
package com.callevik.attendee.legacy.bindings.ticketdetails.shareticket

import androidx.fragment.app.Fragment
import com.callevik.android.features.tickets.detail.ui.presentation.usecase.OpenTicketShareSheet
import com.callevik.attendee.legacy.bindings.ticketdetails.shareticket.binding.OpenTicketShareSheetBinding
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
class ShareTicketModule {
    @Provides
    fun provideShareTicket(fragment: Fragment): OpenTicketShareSheet {
        return OpenTicketShareSheetBinding(fragment)
    }
}
