package com.callevik.badge.data.di

import com.callevik.badge.data.BadgeMemoryDatasource
import com.callevik.badge.domain.model.BadgeRepository

import dagger.Provides

/**
 * Each call builds a fresh in-memory datasource, so badge state is shared only where one instance
 * is injected.
 */
class BadgeRepositoryModule {

    /** Get Repository instance. */
    @Provides
    fun provideBadgeRepository(): BadgeRepository = BadgeMemoryDatasource()
}
