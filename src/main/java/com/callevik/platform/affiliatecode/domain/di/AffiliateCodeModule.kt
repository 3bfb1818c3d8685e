/*
 * Hilt module that builds the three affiliate-code use cases over whatever AffiliateCodeRepository
 * the graph provides.
 */
package com.callevik.platform.affiliatecode.domain.di

import com.callevik.platform.affiliatecode.domain.model.AffiliateCodeRepository
import com.callevik.platform.affiliatecode.domain.usecase.ClearAffiliateCode
import com.callevik.platform.affiliatecode.domain.usecase.GetAffiliateCode
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class AffiliateCodeModule {
    @Provides
    fun providesSetAffiliateCode(affiliateCodeRepository: AffiliateCodeRepository): SetAffiliateCode =
        SetAffiliateCode(affiliateCodeRepository)

    @Provides
    fun providesClearAffiliateCode(affiliateCodeRepository: AffiliateCodeRepository): ClearAffiliateCode =
        ClearAffiliateCode(affiliateCodeRepository)

    /**
     * GetAffiliateCode needs ClearAffiliateCode as well as the repository, so Hilt builds that
     * dependency through providesClearAffiliateCode first. None of these providers is scoped, so
     * each injection creates new use-case objects.
     */
    @Provides
    fun providesGetAffiliateCode(
        affiliateCodeRepository: AffiliateCodeRepository,
        clearAffiliateCode: ClearAffiliateCode,
    ): GetAffiliateCode = GetAffiliateCode(affiliateCodeRepository, clearAffiliateCode)
}
