/*
 * A Hilt module that builds the formatter chain for the singleton component. A config reads the
 * 24-hour setting, an EBDateTimeFormatter is built on that config, and the event and search
 * formatters each wrap that formatter.
 */
package com.callevik.android.ui.time.di

import android.content.Context
import android.text.format.DateFormat
import com.callevik.android.ui.time.DateTimeFormatterConfig
import com.callevik.android.ui.time.EBDateTimeFormatter
import com.callevik.android.ui.time.EventDateTimeFormatter
import com.callevik.android.ui.time.SearchDateFormatter
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * The date and time formatters, for the whole app: times follow the device's 12/24-hour setting.
 */
@Module
@InstallIn(SingletonComponent::class)
class DateTimeFormatterModule {
    @Provides
    internal fun providesDateTimeFormatterConfig(@ApplicationContext context: Context): DateTimeFormatterConfig =
        object : DateTimeFormatterConfig {
            // The setting is read on every call rather than cached, so each call reflects the
            // device's 12/24-hour choice at that moment.
            override fun is24HsFormatEnabled(): Boolean = DateFormat.is24HourFormat(context)
        }

    /**
     * These methods carry no scope annotation, so Hilt may build a new instance for each injection
     * point.
     */
    @Provides
    internal fun providesEbDateTimeFormatter(config: DateTimeFormatterConfig): EBDateTimeFormatter =
        EBDateTimeFormatter(config)

    @Provides
    internal fun providesEventDateTimeFormatter(ebDateTimeFormatter: EBDateTimeFormatter): EventDateTimeFormatter =
        EventDateTimeFormatter(ebDateTimeFormatter)

    @Provides
    internal fun providesSearchDateFormatter(dateTimeFormatter: EBDateTimeFormatter): SearchDateFormatter =
        SearchDateFormatter(dateTimeFormatter)
}
