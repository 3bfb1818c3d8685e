/*
 * Dagger module that builds a new no-argument instance of each share helper every time one is
 * injected.
 */
package com.callevik.android.features.shareevent.di

import com.callevik.android.features.shareevent.presentation.FindAppsHandlingIntent
import com.callevik.android.features.shareevent.presentation.GetShareInfo
import dagger.Module
import dagger.Provides

@Module
class ShareEventModule {
    @Provides
    fun provideFindAppHandlingIntent() = FindAppsHandlingIntent()

    @Provides
    fun provideGetShareInfo() = GetShareInfo()
}
