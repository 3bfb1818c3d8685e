package com.callevik.android.shared.bindings.share

import android.content.Context
import com.callevik.android.shared.presentation.share.AddToCalendar
import com.callevik.platform.logger.Logger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * The calendar hand-off of the event and ticket screens: the device calendar's insert screen, from
 * the application context and its package manager.
 */
@Module
@InstallIn(SingletonComponent::class)
class AddToCalendarBinding {

    @Provides
    fun provideAddToCalendar(@ApplicationContext context: Context, logger: Logger): AddToCalendar =
        AddToCalendar(context = context, logger = logger)
}
