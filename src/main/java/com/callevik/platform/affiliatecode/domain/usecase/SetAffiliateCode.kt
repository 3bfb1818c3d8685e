/*
 * Use case that passes an affiliate code straight to the repository's setter, adding no checks or
 * changes of its own.
 */
package com.callevik.platform.affiliatecode.domain.usecase

import com.callevik.platform.affiliatecode.domain.model.AffiliateCode
import com.callevik.platform.affiliatecode.domain.model.AffiliateCodeRepository

class SetAffiliateCode(
    private val repository: AffiliateCodeRepository
) {
    operator fun invoke(affiliateCode: AffiliateCode) = repository.setAffiliateCode(affiliateCode)
}
