package com.callevik.attendee.rebranding.deeplink.di

import com.callevik.attendee.rebranding.deeplink.domain.DeeplinkLaunchStatus
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DeeplinkStateModule {

    /** One status for the whole process, shared by everything that reads or sets it. */
    @Provides
    @Singleton
    fun provideDeeplinkLaunchStatus(): DeeplinkLaunchStatus = DeeplinkLaunchStatus()
}
