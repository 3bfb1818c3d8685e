package com.callevik.android.language.core.di

import com.callevik.android.language.core.locale.GetCurrentLocale
import com.callevik.android.language.core.locale.GetCurrentLocaleByDefault

/**
 * Provides the default [GetCurrentLocale] implementation.
 */
public class LocaleBindings {

    /**
     * Each call builds a new GetCurrentLocaleByDefault, so callers never share one instance
     * through this binding.
     */
    public fun provideGetCurrentLocale(
    ): GetCurrentLocale = GetCurrentLocaleByDefault()
}
