package com.callevik.platform.affiliatecode.domain.usecase

import com.callevik.platform.affiliatecode.domain.model.AffiliateCode
import com.callevik.platform.affiliatecode.domain.model.AffiliateCodeRepository

/** The app's own code when no screen or link has set one. */
private const val DefaultAffiliateCode = "eand"

/**
 * The current affiliate code. A code brought by an outside link counts for one use: it is cleared
 * once read, so later visits fall back to the screens' own codes.
 */
class GetAffiliateCode(
    private val repository: AffiliateCodeRepository,
    private val clearAffiliateCode: ClearAffiliateCode,
) {
    operator fun invoke(clearAfterRetrieving: Boolean = false): AffiliateCode {
        val affiliateCode = repository.getAffiliateCode() ?: return AffiliateCode.Native(DefaultAffiliateCode)
        if (clearAfterRetrieving || affiliateCode is AffiliateCode.External) {
            clearAffiliateCode()
        }
        return affiliateCode
    }
}
