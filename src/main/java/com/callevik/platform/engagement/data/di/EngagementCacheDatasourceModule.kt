/*
 * Binds the EngagementCacheDatasource interface to EngagementCacheDatasourceImpl, built with the
 * injected Develytics instance.
 */
package com.callevik.platform.engagement.data.di

import com.callevik.android.analytics.Develytics
import com.callevik.platform.engagement.data.cache.EngagementCacheDatasource
import com.callevik.platform.engagement.data.cache.EngagementCacheDatasourceImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class EngagementCacheDatasourceModule {

    /**
     * Unscoped, so Hilt builds a new EngagementCacheDatasourceImpl for every place that injects
     * the interface.
     */
    @Provides
    fun provideEngagementCacheDatasource(develytics: Develytics): EngagementCacheDatasource =
        EngagementCacheDatasourceImpl(develytics)

}
