package com.callevik.platform.data.di

import com.callevik.platform.data.SplashMemoryDatasource
import com.callevik.platform.domain.model.SplashRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class SplashRepositoryModule {
    /**
     * One instance for the process, so the get and set use cases share the flag: it starts true
     * and stays false once the splash has been shown.
     */
    @Provides
    @Singleton
    fun provideSplashRepository(): SplashRepository {
        return SplashMemoryDatasource()
    }
}
