package com.callevik.badge.data.di

import com.callevik.badge.data.BadgeMemoryDatasource
import com.callevik.badge.domain.model.BadgeRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** One in-memory datasource for the whole app, so a badge set anywhere is seen everywhere. */
@Module
@InstallIn(SingletonComponent::class)
internal class BadgeRepositoryModule {

    /** Get Repository instance. */
    @Provides
    @Singleton
    fun provideBadgeRepository(): BadgeRepository = BadgeMemoryDatasource()
}
