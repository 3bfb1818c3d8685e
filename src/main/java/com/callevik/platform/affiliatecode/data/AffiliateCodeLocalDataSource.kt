package com.callevik.platform.affiliatecode.data

import com.callevik.android.analytics.Analytics
import com.callevik.platform.affiliatecode.domain.model.AffiliateCode
import com.callevik.platform.affiliatecode.domain.model.AffiliateCodeRepository

/**
 * Keeps the affiliate code in memory for the life of the process (every instance shares it) and
 * reports each new code to analytics.
 */
class AffiliateCodeLocalDataSource(
    private val analytics: Analytics
) : AffiliateCodeRepository {

    override fun getAffiliateCode(): AffiliateCode? = current

    override fun setAffiliateCode(affiliateCode: AffiliateCode) {
        current = affiliateCode
        analytics.trackAffiliateCode(affiliateCode)
    }

    override fun clearAffiliateCode() {
        current = null
    }

    private companion object {
        @Volatile
        var current: AffiliateCode? = null
    }
}
