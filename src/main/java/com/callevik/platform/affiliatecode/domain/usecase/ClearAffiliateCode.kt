/*
 * Use case that drops the stored affiliate code by delegating to the repository.
 */
package com.callevik.platform.affiliatecode.domain.usecase

import com.callevik.platform.affiliatecode.domain.model.AffiliateCodeRepository

class ClearAffiliateCode(
    private val repository: AffiliateCodeRepository
) {
    operator fun invoke() = repository.clearAffiliateCode()
}
