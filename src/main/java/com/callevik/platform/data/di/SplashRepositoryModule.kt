package com.callevik.platform.data.di

import com.callevik.platform.data.SplashMemoryDatasource
import com.callevik.platform.domain.model.SplashRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class SplashRepositoryModule {
    /**
     * Unscoped, so every injection gets a fresh instance whose flag starts true; sharing the flag
     * needs a scope.
     */
    @Provides
    fun provideSplashRepository(): SplashRepository {
        return SplashMemoryDatasource()
    }
}
