/*
 * Provides the splash getter and setter use cases from the same injected repository; because that
 * repository is a process singleton, a value written through the setter is what the getter later
 * returns.
 */
package com.callevik.platform.domain.di

import com.callevik.platform.domain.model.SplashRepository
import com.callevik.platform.domain.usecase.GetShouldSplashShow
import com.callevik.platform.domain.usecase.SetShouldSplashShow
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class SplashModule {
    @Provides
    fun provideSetShouldSplashShow(
        repository: SplashRepository,
    ): SetShouldSplashShow {
        return SetShouldSplashShow(repository)
    }

    @Provides
    fun provideGetShouldSplashShow(
        repository: SplashRepository,
    ): GetShouldSplashShow {
        return GetShouldSplashShow(repository)
    }
}
