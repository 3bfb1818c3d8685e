package com.callevik.platform.affiliatecode.domain.model

/**
 * The affiliate code that tags where a visit or purchase came from: one of the app's own
 * ([Native]), one carried by a link from outside ([External]), or one set from React ([React]).
 */
sealed class AffiliateCode(val affiliateCode: String) {
    data class Native(val name: String) : AffiliateCode(name)

    data class External(val code: String) : AffiliateCode(code)

    data class React(val code: String) : AffiliateCode(code)
}
