package com.callevik.android.integrations.onesignal.di

object OneSignalModule {

    fun provideIsBrazeVendorEnabled(): IsBrazeVendorEnabled {
        // Always true, so One Signal is never initialized through this provider.
        return IsBrazeVendorEnabled { true }
    }
}
