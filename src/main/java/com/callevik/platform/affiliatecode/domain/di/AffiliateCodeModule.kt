package com.callevik.platform.affiliatecode.domain.di

import com.callevik.platform.affiliatecode.domain.model.AffiliateCodeRepository
import com.callevik.platform.affiliatecode.domain.usecase.ClearAffiliateCode
import com.callevik.platform.affiliatecode.domain.usecase.GetAffiliateCode
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode

class AffiliateCodeModule {
    fun providesSetAffiliateCode(affiliateCodeRepository: AffiliateCodeRepository): SetAffiliateCode =
        SetAffiliateCode(affiliateCodeRepository)

    fun providesClearAffiliateCode(affiliateCodeRepository: AffiliateCodeRepository): ClearAffiliateCode =
        ClearAffiliateCode(affiliateCodeRepository)

    fun providesGetAffiliateCode(
        affiliateCodeRepository: AffiliateCodeRepository,
        clearAffiliateCode: ClearAffiliateCode,
    ): GetAffiliateCode = GetAffiliateCode(affiliateCodeRepository, clearAffiliateCode)
}
