/*
 * Supplies the change notification to fragment-scoped Hilt graphs. The unscoped provider builds a
 * new binding around the activity context each time it is requested.
 */
package com.callevik.attendee.legacy.bindings.ticketdetails.notifiyticketschange

import android.content.Context
import com.obvilio.tickets.detail.usecase.NotifyTicketsChange
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.qualifiers.ActivityContext

@Module
@InstallIn(FragmentComponent::class)
class NotifyTicketsChangeModule {
    @Provides
    fun provideNotifyTicketsChange(@ActivityContext context: Context): NotifyTicketsChange {
        return NotifyTicketsChangeBinding(context)
    }
}
