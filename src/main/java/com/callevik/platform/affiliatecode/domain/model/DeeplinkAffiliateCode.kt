package com.callevik.platform.affiliatecode.domain.model

/**
 * Affiliate code of a visit that came through a deep link carrying no "aff" parameter.
 */
val affiliateCodeDeepLink: AffiliateCode = AffiliateCode.Native(name = "ebeseadeeplink")
