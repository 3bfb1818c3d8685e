/*
 * Hilt module in the singleton component that binds IsBrazeVendorEnabled to a lambda always
 * returning true, so One Signal setup is skipped.
 */
package com.callevik.android.integrations.onesignal.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object OneSignalModule {

    @Provides
    fun provideIsBrazeVendorEnabled(): IsBrazeVendorEnabled {
        return IsBrazeVendorEnabled { true }
    }
}
