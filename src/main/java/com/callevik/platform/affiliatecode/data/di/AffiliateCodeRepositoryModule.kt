/*
 * Hilt module that binds AffiliateCodeRepository to AffiliateCodeLocalDataSource in the singleton
 * component.
 */
package com.callevik.platform.affiliatecode.data.di

import com.callevik.android.analytics.Analytics
import com.callevik.platform.affiliatecode.data.AffiliateCodeLocalDataSource
import com.callevik.platform.affiliatecode.domain.model.AffiliateCodeRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class AffiliateCodeRepositoryModule {
    /**
     * This binding is unscoped, so each injection gets a new instance. All of them share the one
     * stored code through the data source's companion.
     */
    @Provides
    fun providesAffiliateCodeRepository(analytics: Analytics): AffiliateCodeRepository =
        AffiliateCodeLocalDataSource(analytics)
}
