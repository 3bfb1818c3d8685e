package com.callevik.platform.affiliatecode.data.di

import com.callevik.android.analytics.Analytics
import com.callevik.platform.affiliatecode.data.AffiliateCodeLocalDataSource
import com.callevik.platform.affiliatecode.domain.model.AffiliateCodeRepository

class AffiliateCodeRepositoryModule {
    fun providesAffiliateCodeRepository(analytics: Analytics): AffiliateCodeRepository =
        AffiliateCodeLocalDataSource(analytics)
}
