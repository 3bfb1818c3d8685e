package com.callevik.platform.affiliatecode.domain.model

/** Holds the affiliate code of the current visit. */
interface AffiliateCodeRepository {
    fun getAffiliateCode(): AffiliateCode?

    fun setAffiliateCode(affiliateCode: AffiliateCode)

    fun clearAffiliateCode()
}
