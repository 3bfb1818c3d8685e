/*
 * Hilt module binding ShowErrorMessage app-wide to a binding that uses the default error snackbar.
 */
package com.callevik.attendee.legacy.bindings.ticketdetails.errormessage

import com.callevik.android.features.tickets.detail.ui.domain.ShowErrorMessage
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ShowErrorMessageModule {
    @Provides
    fun provideShowErrorMessage(): ShowErrorMessage = ShowErrorMessageBinding()
}
