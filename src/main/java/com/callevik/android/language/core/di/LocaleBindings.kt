/*
 * Hilt module installed in the singleton component that answers every request for GetCurrentLocale
 * with a GetCurrentLocaleByDefault instance.
 */
package com.callevik.android.language.core.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.callevik.android.language.core.locale.GetCurrentLocale
import com.callevik.android.language.core.locale.GetCurrentLocaleByDefault

/**
 * Provides the default [GetCurrentLocale] implementation.
 */
@Module
@InstallIn(SingletonComponent::class)
public class LocaleBindings {

    /**
     * Unscoped, so Dagger runs this for each injection and every consumer receives a freshly built
     * instance.
     */
    @Provides
    public fun provideGetCurrentLocale(
    ): GetCurrentLocale = GetCurrentLocaleByDefault()
}
