package com.callevik.platform.engagement.data.di

import com.callevik.android.analytics.Develytics
import com.callevik.platform.engagement.data.cache.EngagementCacheDatasource
import com.callevik.platform.engagement.data.cache.EngagementCacheDatasourceImpl

class EngagementCacheDatasourceModule {

    /**
     * Wires the cache datasource with analytics so cache events can be reported through
     * Develytics.
     */
    fun provideEngagementCacheDatasource(develytics: Develytics): EngagementCacheDatasource =
        EngagementCacheDatasourceImpl(develytics)

}
